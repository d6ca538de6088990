// Stand-in for the host IDE's ProgressManager: runs a task in the calling thread, with no progress window.
package com.intellij.openapi.progress

class ProgressManager private constructor() {
  companion object {
    private val instance = ProgressManager()

    @JvmStatic
    fun getInstance(): ProgressManager = instance
  }

  /** Returns when [task] is done; nothing here cancels it. */
  fun run(task: Task) = task.run(object : ProgressIndicator {
    override val isCanceled = false
  })
}
