// Stand-in for the host's org.jetbrains.concurrency Promise: a result that comes later, or an error.
package org.jetbrains.concurrency

import java.util.concurrent.TimeUnit

interface Promise<T> {
  fun onSuccess(handler: (T) -> Unit): Promise<T>

  fun onError(handler: (Throwable) -> Unit): Promise<T>

  /** The result, or null when none came within the timeout; an error is thrown. */
  fun blockingGet(timeout: Int, timeUnit: TimeUnit): T?
}
