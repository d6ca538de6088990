// Stand-in for the host IDE's DialogWrapper: a modal OK/Cancel dialog over a panel, as a JOptionPane.
package com.intellij.openapi.ui

import javax.swing.JComponent
import javax.swing.JOptionPane

class DialogWrapper(private val title: String, private val panel: JComponent, private val validate: () -> List<ValidationInfo>?) {
  /** Shown again while OK is pressed with invalid input; true on a valid OK. */
  fun showAndGet(): Boolean {
    while (true) {
      if (JOptionPane.showConfirmDialog(null, panel, title, JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) return false
      val errors = validate().orEmpty()
      if (errors.isEmpty()) return true
      JOptionPane.showMessageDialog(null, errors.joinToString("\n") { it.message }, title, JOptionPane.ERROR_MESSAGE)
    }
  }
}
