// Stand-in for the host IDE's ProgressIndicatorUtils: waits for a future while watching for cancellation.
package com.intellij.openapi.progress.util

import com.intellij.openapi.progress.ProgressIndicator
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object ProgressIndicatorUtils {
  /** Returns [future]'s result; cancels it and throws [CancellationException] once [indicator] is cancelled. */
  @JvmStatic
  fun <T> awaitWithCheckCanceled(future: Future<T>, indicator: ProgressIndicator): T {
    while (true) {
      if (indicator.isCanceled) {
        future.cancel(true)
        throw CancellationException()
      }
      try {
        return future.get(10, TimeUnit.MILLISECONDS)
      } catch (_: TimeoutException) {
      }
    }
  }
}
