// Stand-in for the host IDE's ProgressIndicatorBase: a progress indicator that is only cancelled when told to.
package com.intellij.openapi.progress

open class ProgressIndicatorBase : ProgressIndicator {
  @Volatile override var isCanceled = false
    protected set

  fun cancel() {
    isCanceled = true
  }
}
