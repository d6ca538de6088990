// Stand-in for the host IDE's DumbAwareAction: an action that may run while indexes are built.
package com.intellij.openapi.project

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import javax.swing.Icon

abstract class DumbAwareAction(text: () -> String, icon: Icon? = null) : AnAction(text, icon) {
  companion object {
    @JvmStatic
    fun create(text: String, perform: (AnActionEvent) -> Unit): DumbAwareAction = object : DumbAwareAction({ text }) {
      override fun actionPerformed(e: AnActionEvent) = perform(e)
    }
  }
}
