// Stand-in for the host IDE's JBTextField: a text field that paints its empty text while it holds nothing.
package com.intellij.ui.components

import com.intellij.util.ui.StatusText
import java.awt.Color
import java.awt.Graphics
import javax.swing.JTextField

open class JBTextField @JvmOverloads constructor(text: String? = null) : JTextField(text) {
  val emptyText = StatusText()

  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    if (text.isEmpty() && emptyText.text.isNotEmpty()) {
      g.color = Color.GRAY
      g.drawString(emptyText.text, insets.left, insets.top + g.fontMetrics.ascent)
    }
  }
}
