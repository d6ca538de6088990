/*
 * Builds the argument strings passed to the async profiler agent: a start command made from the
 * stored settings, registry-driven Kotlin inline flags and an optional output file, plus a fixed
 * stop command.
 */
package com.intellij.profiler.ultimate.async.configurations

import com.intellij.openapi.util.registry.Registry
import java.io.File

data class AgentOptions(private val settings: String, private val isBundledAgent: Boolean) {

  /**
   * Pieces are comma-joined after "start"; for example settings "jfr,cstack=no", bundled agent,
   * inline key off and file /tmp/a.jfr give
   * "start,jfr,cstack=no,kotlininline=false,file=/tmp/a.jfr".
   */
  fun agentArgs(attach: Boolean, file: File? = null): String {
    val result = StringBuilder()

    result.append("start")

    if (settings.isNotEmpty())
      result.append(",$settings")

    // Custom agents never get the kotlininline flag.
    if (isBundledAgent) {
      // Registry keys control kotlin inline handling of the bundled agent, separately for the attach mode
      if (!Registry.`is`("idea.profiler.kotlin.inline")
          || (attach
              && !Registry.`is`("idea.profiler.attach.kotlin.inline"))
      ) {
        result.append(",kotlininline=false")
      }
    }

    if (file != null)
      result.append(",file=" + file.absolutePath)

    return result.toString()
  }

  fun stopAgent(): String {
    return "stop"
  }

}
