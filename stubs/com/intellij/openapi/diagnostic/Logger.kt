// Stand-in for the host IDE's Logger, over java.util.logging.
package com.intellij.openapi.diagnostic

import java.util.logging.Level

class Logger private constructor(private val log: java.util.logging.Logger) {
  companion object {
    @JvmStatic
    fun getInstance(cls: Class<*>): Logger = Logger(java.util.logging.Logger.getLogger(cls.name))
  }

  fun debug(message: String) = log.fine(message)
  fun info(t: Throwable) = log.log(Level.INFO, t.message, t)
  fun warn(message: String, t: Throwable? = null) = log.log(Level.WARNING, message, t)
  fun error(message: String, t: Throwable? = null) = log.log(Level.SEVERE, message, t)
}
