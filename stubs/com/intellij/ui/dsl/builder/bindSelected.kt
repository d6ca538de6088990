// Stand-in for the host IDE's UI DSL bindSelected: binds a check box to a getter and setter through its panel's callbacks.
package com.intellij.ui.dsl.builder

import javax.swing.JToggleButton

/** Shows [getter]'s value now and on reset, reports a difference as modified, and hands the box's state to [setter] on apply. */
fun <T : JToggleButton> Cell<T>.bindSelected(getter: () -> Boolean, setter: (Boolean) -> Unit): Cell<T> {
  component.isSelected = getter()
  dialogPanel.isModifiedCallbacks += { component.isSelected != getter() }
  dialogPanel.applyCallbacks += { setter(component.isSelected) }
  dialogPanel.resetCallbacks += { component.isSelected = getter() }
  return this
}
