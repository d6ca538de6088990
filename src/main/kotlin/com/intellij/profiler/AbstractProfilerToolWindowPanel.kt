package com.intellij.profiler

import com.intellij.openapi.Disposable
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.ui.SimpleToolWindowPanel
import com.intellij.ui.content.Content
import java.io.File
import javax.swing.JButton
import javax.swing.JToolBar

/** A tab of the profiler tool window: its [content] tab, a toolbar of actions beside what it shows. */
abstract class AbstractProfilerToolWindowPanel : SimpleToolWindowPanel(true), Disposable {
  abstract val tabName: String

  /** When the tab's subject started, in milliseconds since the epoch. */
  abstract val time: Long

  abstract val content: Content

  protected val myToolbarActions = DefaultActionGroup()

  /** Shows [myToolbarActions] as the toolbar. */
  protected fun updateToolbar() {
    val toolbar = JToolBar(JToolBar.VERTICAL).apply { isFloatable = false }
    for (action in myToolbarActions.getChildren()) {
      toolbar.add(JButton(action.templateText, action.icon).apply { addActionListener { action.actionPerformed(AnActionEvent(null)) } })
    }
    setToolbar(toolbar)
  }

  /** The file that holds what the tab shows, if there is one. */
  open fun getSnapshotFile(): File? = null

  /** Called once the tab has been added to the tool window. */
  open fun onPanelAdd() {}

  override fun dispose() {}
}
