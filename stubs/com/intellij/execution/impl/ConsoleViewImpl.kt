// Stand-in for the host IDE's ConsoleViewImpl: a scrollable text console.
package com.intellij.execution.impl

import com.intellij.openapi.project.Project
import java.awt.BorderLayout
import java.awt.Font
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTextArea

class ConsoleViewImpl(val project: Project, viewer: Boolean) : JPanel(BorderLayout()) {
  private val text = JTextArea().apply {
    isEditable = !viewer
    font = Font(Font.MONOSPACED, Font.PLAIN, 12)
  }

  init {
    add(JScrollPane(text))
  }

  fun clear() {
    text.text = ""
  }

  fun print(s: String) {
    text.append(s)
  }
}
