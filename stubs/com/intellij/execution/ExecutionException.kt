// Stand-in for the host IDE's ExecutionException: a failure to run or attach to a process.
package com.intellij.execution

open class ExecutionException(message: String?, cause: Throwable? = null) : Exception(message, cause)
