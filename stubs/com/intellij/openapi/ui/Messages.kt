// Stand-in for the host IDE's Messages: a JOptionPane, or a logged warning when there is no display.
package com.intellij.openapi.ui

import com.intellij.openapi.diagnostic.Logger
import java.awt.GraphicsEnvironment
import javax.swing.JOptionPane

object Messages {
  @JvmStatic
  fun showWarningDialog(message: String, title: String) {
    if (GraphicsEnvironment.isHeadless()) {
      Logger.getInstance(Messages::class.java).warn("$title: $message")
    } else {
      JOptionPane.showMessageDialog(null, message, title, JOptionPane.WARNING_MESSAGE)
    }
  }
}
