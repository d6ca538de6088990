// Stand-in for the host IDE's ProcessIOExecutorService: a pool of daemon threads for blocking I/O.
package com.intellij.execution.process

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ProcessIOExecutorService private constructor() {
  companion object {
    @JvmField
    val INSTANCE: ExecutorService = Executors.newCachedThreadPool { Thread(it, "ProcessIOExecutorService").apply { isDaemon = true } }
  }
}
