package com.intellij.profiler.ultimate

import com.intellij.profiler.api.ProfilerTargetProcess
import com.intellij.profiler.api.monitor.JavaProcessMonitor

/** Talks to the JVM of the profiled [targetProcess] through the attach API. */
class ProfilerProcessCommunicator<TargetProcess : ProfilerTargetProcess>(val targetProcess: TargetProcess) {
  /** Runs a diagnostic command such as `JFR.start` in the JVM [pid] and gives its output. */
  fun executeJCmd(pid: Int, command: String, vararg arguments: String): String =
    JavaProcessMonitor.connect(pid) { it.executeJCmd(command, *arguments) }

  fun loadAgent(pid: Int, agentPath: String, options: String) = JavaProcessMonitor.connect(pid) { it.loadAgentPath(agentPath, options) }
}
