// Stand-in for the host IDE's TerminateRemoteProcessDialog: asks whether to stop a running session, as a JOptionPane.
package com.intellij.execution

import com.intellij.execution.process.ProcessHandler
import com.intellij.openapi.project.Project
import javax.swing.JOptionPane

object TerminateRemoteProcessDialog {
  /** The way to stop the session, or null when the user cancels; a handler that ended meanwhile needs no asking. */
  @JvmStatic
  fun show(project: Project, sessionName: String, processHandler: ProcessHandler): Boolean? {
    if (processHandler.isProcessTerminated) return true
    val answer = JOptionPane.showConfirmDialog(null, "Stop '$sessionName'?", "Process '$sessionName' Is Running",
                                               JOptionPane.OK_CANCEL_OPTION)
    return if (answer == JOptionPane.OK_OPTION) true else null
  }
}
