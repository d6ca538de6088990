/*
 * Takes a thread dump of a Java process and shows it in a new profiler tool-window tab. Connecting
 * and dumping run on a pooled thread so the UI does not block. Building the panel is posted back
 * with invokeLater. If either the project or the process is null, the action does nothing.
 */
package com.intellij.profiler.ultimate.welcome.actions

import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.profiler.ProfilerManager
import com.intellij.profiler.ProfilerToolWindowManager
import com.intellij.profiler.api.monitor.JavaProcessMonitor
import com.intellij.profiler.ultimate.JavaTargetProcess
import com.intellij.profiler.ultimate.profilerMessage
import com.intellij.unscramble.ThreadDumpPanel
import com.intellij.util.text.DateFormatUtil

abstract class DumpThreads : DumbAwareAction({ profilerMessage("ui.profiler.welcome.screen.charts.dumpThreads") }) {
  abstract val javaProcess: JavaTargetProcess?

  override fun actionPerformed(e: AnActionEvent) {
    val project = e.project ?: return
    val process = javaProcess ?: return
    ApplicationManager.getApplication().executeOnPooledThread {
      val threads = try {
        // The value of the connect call is what the lambda returns, here the process's thread
        // list.
        JavaProcessMonitor.connect(process.pid) { it.dumpThreads() }
      }
      catch (e: Throwable) {
        ProfilerManager.showStickyError(profilerMessage("ui.profiler.welcome.screen.processes.capturing.error", process.fullName), project)
        return@executeOnPooledThread
      }

      ApplicationManager.getApplication().invokeLater {
        val panel = ThreadDumpPanel(project, ConsoleViewImpl(project, true), DefaultActionGroup(), threads)
        val timestamp = DateFormatUtil.formatDateTime(System.currentTimeMillis())
        // The current time is added to the tab title so that repeated dumps of the same process
        // get distinct tabs.
        ProfilerToolWindowManager.getInstance(project).addTab(panel, profilerMessage("ui.profiler.welcome.screen.threads.tab.text", process.shortName + " " + timestamp))
      }
    }
  }
}
