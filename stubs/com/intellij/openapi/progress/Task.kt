// Stand-in for the host IDE's Task: a titled piece of work run under a progress indicator.
package com.intellij.openapi.progress

import com.intellij.openapi.project.Project

abstract class Task(val project: Project?, val title: String, val canBeCancelled: Boolean) {
  abstract fun run(indicator: ProgressIndicator)

  /** A task the caller waits for. */
  abstract class Modal(project: Project?, title: String, canBeCancelled: Boolean) : Task(project, title, canBeCancelled)
}
