package com.intellij.profiler.ultimate.jfr

import java.util.concurrent.CancellationException

/**
 * Progress over named steps, each with its own total: [onProgress] hears the current step and the
 * done fraction of it; [isCanceled] stops the work at the next [checkCanceled].
 */
class MultipleStepsProgressTracker(
  private val onProgress: (step: String, fraction: Double) -> Unit = { _, _ -> },
  private val isCanceled: () -> Boolean = { false }
) {
  private var step = ""
  private var total = 0L
  private var done = 0L

  fun switchToStep(step: String, total: Long) {
    this.step = step
    this.total = total
    done = 0
    onProgress(step, 0.0)
  }

  fun addProgress(amount: Long) {
    done += amount
    onProgress(step, if (total > 0) minOf(1.0, done.toDouble() / total) else 1.0)
  }

  fun checkCanceled() {
    if (isCanceled()) throw CancellationException(step)
  }
}
