// Stand-in for the host IDE's TextFieldWithBrowseButton: a path text field with a "..." button that opens a chooser.
package com.intellij.openapi.ui

import com.intellij.ui.components.JBTextField
import java.awt.BorderLayout
import javax.swing.JButton
import javax.swing.JPanel
import javax.swing.JTextField

open class TextFieldWithBrowseButton(val textField: JTextField = JBTextField()) : JPanel(BorderLayout()) {
  private val button = JButton("...")

  init {
    add(textField, BorderLayout.CENTER)
    add(button, BorderLayout.EAST)
  }

  var text: String
    get() = textField.text
    set(value) { textField.text = value }

  fun addBrowseFolderListener(listener: TextBrowseFolderListener) {
    button.addActionListener { listener.choose(this) }
  }

  /** The same field without path completion in the text. */
  class NoPathCompletion : TextFieldWithBrowseButton()
}
