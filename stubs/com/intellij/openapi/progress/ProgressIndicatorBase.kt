// Stand-in for the host IDE's ProgressIndicatorBase: a progress indicator that only keeps its values.
package com.intellij.openapi.progress

open class ProgressIndicatorBase : ProgressIndicator {
  @Volatile override var text: String? = null
  @Volatile override var fraction = 0.0
  @Volatile override var isIndeterminate = true
  @Volatile override var isCanceled = false
    protected set

  override fun cancel() {
    isCanceled = true
  }
}
