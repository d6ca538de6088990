// Stand-in for the host IDE's UI DSL Row: one grid row, an optional label and then its cells.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.ui.components.JBCheckBox
import java.awt.GridBagConstraints
import java.awt.Insets
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.UIManager

class Row internal constructor(private val dialogPanel: DialogPanel, private val index: Int, private val label: String?) {
  private var column = 0

  init {
    if (label != null) cell(JLabel(label))
  }

  fun <T : JComponent> cell(component: T): Cell<T> {
    val constraints = GridBagConstraints().apply {
      gridx = column++
      gridy = index
      // Without a label, the first cell spans the label column too.
      if (label == null && gridx == 0) {
        gridwidth = 2
        column = 2
      }
      anchor = GridBagConstraints.WEST
      insets = Insets(2, 4, 2, 4)
    }
    dialogPanel.add(component, constraints)
    return Cell(component, dialogPanel)
  }

  fun comment(text: String): Cell<JLabel> = cell(JLabel(text).apply {
    UIManager.getColor("Label.disabledForeground")?.let { foreground = it }
    font = font.deriveFont(font.size2D - 1)
  })

  fun checkBox(text: String): Cell<JBCheckBox> = cell(JBCheckBox(text))
}
