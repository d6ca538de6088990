// Stand-in for the host IDE's UI DSL Panel: adds labelled rows of components, one under another.
package com.intellij.ui.dsl.builder

import java.awt.GridBagConstraints
import java.awt.Insets
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel

class Panel internal constructor(private val container: JPanel) {
  private var rows = 0

  fun row(label: String = "", init: Row.() -> Unit) {
    val row = Row().apply(init)
    val y = rows++
    container.add(JLabel(label), GridBagConstraints().apply { gridx = 0; gridy = y; anchor = GridBagConstraints.WEST; insets = Insets(2, 0, 2, 8) })
    row.components.forEachIndexed { i, c ->
      container.add(c, GridBagConstraints().apply { gridx = i + 1; gridy = y; weightx = 1.0; fill = GridBagConstraints.HORIZONTAL })
    }
  }
}
