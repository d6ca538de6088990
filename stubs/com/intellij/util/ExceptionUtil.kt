// Stand-in for the host IDE's ExceptionUtil: looks through a throwable's causes.
package com.intellij.util

object ExceptionUtil {
  /** Whether [e] or one of its causes is a [cause]. */
  @JvmStatic
  fun causedBy(e: Throwable?, cause: Class<*>): Boolean = generateSequence(e) { it.cause.takeIf { c -> c !== it } }.any { cause.isInstance(it) }
}
