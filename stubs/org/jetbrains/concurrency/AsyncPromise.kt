// Stand-in for the host's org.jetbrains.concurrency AsyncPromise: a promise that its producer completes once.
package org.jetbrains.concurrency

import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

open class AsyncPromise<T> : Promise<T> {
  private val future = CompletableFuture<T>()

  fun setResult(result: T) {
    future.complete(result)
  }

  /** False when the promise was already done. */
  fun setError(error: Throwable): Boolean = future.completeExceptionally(error)

  /**
   * The library wraps the message in its own MessageError; this stub uses a plain
   * RuntimeException.
   */
  fun setError(error: String): Boolean = setError(RuntimeException(error))

  override fun onSuccess(handler: (T) -> Unit) = apply { future.thenAccept(handler) }

  override fun onError(handler: (Throwable) -> Unit) = apply {
    future.exceptionally { handler(if (it is CompletionException) it.cause!! else it); null }
  }

  override fun blockingGet(timeout: Int, timeUnit: TimeUnit): T? = try {
    future.get(timeout.toLong(), timeUnit)
  }
  catch (e: TimeoutException) {
    null
  }
  catch (e: java.util.concurrent.ExecutionException) {
    throw e.cause!!
  }
}
