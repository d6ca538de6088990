// Stand-in for the host IDE's AnAction: a named user action with an icon.
package com.intellij.openapi.actionSystem

import javax.swing.Icon

abstract class AnAction(private val text: () -> String, val icon: Icon? = null) {
  val templateText: String get() = text()

  abstract fun actionPerformed(e: AnActionEvent)
}
