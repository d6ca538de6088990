// Stand-in for the host's org.jetbrains.concurrency Promises: ready-made promises.
package org.jetbrains.concurrency

object Promises {
  @JvmStatic
  fun <T> rejectedPromise(error: Throwable): Promise<T> = AsyncPromise<T>().also { it.setError(error) }

  @JvmStatic
  fun <T> rejectedPromise(error: String): Promise<T> = AsyncPromise<T>().also { it.setError(error) }
}
