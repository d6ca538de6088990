// Stand-in for the host IDE's UI DSL Panel and its panel {} builder: rows of cells laid out in a DialogPanel.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel

/** Builds a [DialogPanel] from the rows and callbacks that [init] declares. */
fun panel(init: Panel.() -> Unit): DialogPanel = Panel(DialogPanel()).apply(init).dialogPanel

class Panel internal constructor(internal val dialogPanel: DialogPanel) {
  private var rows = 0

  fun row(label: String? = null, init: Row.() -> Unit): Row = Row(dialogPanel, rows++, label).apply(init)

  fun onIsModified(callback: () -> Boolean) {
    dialogPanel.isModifiedCallbacks += callback
  }

  fun onApply(callback: () -> Unit) {
    dialogPanel.applyCallbacks += callback
  }

  fun onReset(callback: () -> Unit) {
    dialogPanel.resetCallbacks += callback
  }
}
