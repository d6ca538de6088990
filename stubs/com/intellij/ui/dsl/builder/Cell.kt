// Stand-in for the host IDE's UI DSL Cell: a component placed in a row of a DialogPanel.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import javax.swing.JComponent

class Cell<out T : JComponent> internal constructor(val component: T, internal val dialogPanel: DialogPanel) {

  fun align(align: AlignX): Cell<T> {
    val layout = dialogPanel.layout as GridBagLayout
    val constraints = layout.getConstraints(component)
    if (align == AlignX.FILL) {
      constraints.fill = GridBagConstraints.HORIZONTAL
      constraints.weightx = 1.0
    }
    layout.setConstraints(component, constraints)
    return this
  }
}
