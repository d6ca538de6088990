// Stand-in for the host IDE's Task: a titled piece of work run under a progress indicator.
package com.intellij.openapi.progress

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project

abstract class Task(val project: Project?, val title: String, canBeCancelled: Boolean) {
  abstract fun run(indicator: ProgressIndicator)

  open fun onThrowable(error: Throwable) {
    Logger.getInstance(javaClass).error(error.message ?: title, error)
  }

  /** A task the caller waits for. */
  abstract class Modal(project: Project?, title: String, canBeCancelled: Boolean) : Task(project, title, canBeCancelled)

  /** A task run on a pooled thread once queued. */
  abstract class Backgroundable @JvmOverloads constructor(project: Project?, title: String, canBeCancelled: Boolean = true,
                                                          backgroundOption: PerformInBackgroundOption? = null)
    : Task(project, title, canBeCancelled) {
    fun queue() {
      ApplicationManager.getApplication().executeOnPooledThread {
        try {
          run(ProgressIndicatorBase())
        }
        catch (e: Throwable) {
          onThrowable(e)
        }
      }
    }
  }
}
