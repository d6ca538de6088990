// Stand-in for the host IDE's Task: work run on a pooled thread with a progress indicator.
package com.intellij.openapi.progress

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project

abstract class Task(val project: Project?, val title: String, val isCancellable: Boolean) {
  abstract fun run(indicator: ProgressIndicator)

  open fun onSuccess() {}
  open fun onThrowable(error: Throwable) {
    Logger.getInstance(javaClass).error(error.message ?: title, error)
  }

  open fun onFinished() {}

  abstract class Backgroundable @JvmOverloads constructor(project: Project?, title: String, canBeCancelled: Boolean = true,
                                                          val backgroundOption: PerformInBackgroundOption? = null)
    : Task(project, title, canBeCancelled) {
    fun queue() {
      ApplicationManager.getApplication().executeOnPooledThread {
        val indicator = ProgressIndicatorBase().also { it.text = title }
        try {
          run(indicator)
          onSuccess()
        }
        catch (e: Throwable) {
          onThrowable(e)
        }
        finally {
          onFinished()
        }
      }
    }
  }
}
