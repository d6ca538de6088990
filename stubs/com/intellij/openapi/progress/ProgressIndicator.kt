// Stand-in for the host IDE's ProgressIndicator: the text, fraction and cancel flag of a running task.
package com.intellij.openapi.progress

interface ProgressIndicator {
  var text: String?
  var fraction: Double
  var isIndeterminate: Boolean
  val isCanceled: Boolean

  fun cancel()

  fun checkCanceled() {
    if (isCanceled) throw ProcessCanceledException()
  }
}
