// Stand-in for the host IDE's JBTextField: a text field with a grey hint shown while it is empty.
package com.intellij.ui.components

import java.awt.Color
import java.awt.Graphics
import javax.swing.JTextField

open class JBTextField : JTextField() {
  class EmptyText {
    var text: String = ""
  }

  val emptyText = EmptyText()

  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    if (text.isEmpty() && emptyText.text.isNotEmpty()) {
      g.color = Color.GRAY
      g.drawString(emptyText.text, insets.left + 2, height - insets.bottom - 4)
    }
  }
}
