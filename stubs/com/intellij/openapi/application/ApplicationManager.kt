// Stand-in for the host IDE's ApplicationManager: pooled threads and the Swing event thread.
package com.intellij.openapi.application

import java.util.concurrent.Executors
import java.util.concurrent.Future
import javax.swing.SwingUtilities

object ApplicationManager {
  private val application = Application()

  @JvmStatic
  fun getApplication(): Application = application

  class Application internal constructor() {
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "pooled").apply { isDaemon = true } }

    fun executeOnPooledThread(action: Runnable): Future<*> = pool.submit(action)
    fun invokeLater(action: Runnable) = SwingUtilities.invokeLater(action)
  }
}
