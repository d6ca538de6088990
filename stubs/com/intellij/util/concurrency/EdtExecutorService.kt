// Stand-in for the host IDE's EdtExecutorService: a scheduler whose tasks run on the Swing event thread.
package com.intellij.util.concurrency

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.swing.SwingUtilities

object EdtExecutorService {
  private val scheduler = object : ScheduledThreadPoolExecutor(1, { r -> Thread(r, "EDT scheduler").apply { isDaemon = true } }) {
    override fun scheduleWithFixedDelay(command: Runnable, initialDelay: Long, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
      super.scheduleWithFixedDelay({ SwingUtilities.invokeAndWait(command) }, initialDelay, delay, unit)
  }

  @JvmStatic
  fun getScheduledExecutorInstance(): ScheduledExecutorService = scheduler
}
