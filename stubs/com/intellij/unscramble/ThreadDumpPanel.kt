// Stand-in for the host IDE's ThreadDumpPanel: the threads of a dump in a list, the chosen one's stack in a console.
package com.intellij.unscramble

import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.project.Project
import java.awt.BorderLayout
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JSplitPane

class ThreadDumpPanel(project: Project, consoleView: ConsoleViewImpl, toolbarActions: DefaultActionGroup, threadDump: List<ThreadState>)
  : JPanel(BorderLayout()) {
  init {
    val list = JList(threadDump.map { "${it.name} (${it.state})" }.toTypedArray())
    list.addListSelectionListener {
      consoleView.clear()
      threadDump.getOrNull(list.selectedIndex)?.let { consoleView.print(it.stackTrace) }
    }
    add(JSplitPane(JSplitPane.HORIZONTAL_SPLIT, JScrollPane(list), consoleView).apply { dividerLocation = 250 })
    if (threadDump.isNotEmpty()) list.selectedIndex = 0
  }
}
