package com.intellij.profiler.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.profiler.commonProfilerMessage
import java.io.File
import javax.swing.JFileChooser

/** Saves the shown profiling results to a file that the user picks, through [writer]. */
class ExportProfilerResultAction(private val writer: (File) -> Unit) : DumbAwareAction({ commonProfilerMessage("profiler.export.result") }) {
  override fun actionPerformed(e: AnActionEvent) {
    val chooser = JFileChooser().apply { dialogTitle = commonProfilerMessage("profiler.export.result") }
    if (chooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
      writer(chooser.selectedFile)
    }
  }
}
