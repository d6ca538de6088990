package com.intellij.profiler.ultimate.async

import com.intellij.openapi.project.Project
import com.intellij.profiler.linux.KernelVariable
import com.intellij.profiler.ultimate.async.configurations.AsyncProfilerConfigurationStateBase
import com.intellij.profiler.ultimate.async.extractor.AsyncProfilerExtractor
import com.intellij.profiler.ultimate.profilerMessage
import java.io.File

/** What the async profiler needs from the system. */
object AsyncProfilerConfigurationExtensionBase {
  /** Its documentation asks for perf events open to users (at most 1) and kernel symbols shown (0). */
  val requiredKernelVariables = listOf(KernelVariable("perf_event_paranoid", 1), KernelVariable("kptr_restrict", 0))
}

/** The agent this configuration names, or else the bundled one for this OS and architecture. */
fun AsyncProfilerConfigurationStateBase.getNativeAgentPath(): String =
  agentPath?.takeIf { it.isNotBlank() } ?: AsyncProfilerExtractor.extractAgent().absolutePath

/** The agent at a path without spaces: JVM agent options can't quote one, so such an agent is copied to the temp folder. */
fun String.tryToHandleSpacesInAgentPath(): String {
  if (!contains(' ')) return this
  val copy = File(System.getProperty("java.io.tmpdir"), "async-profiler-agent/" + File(this).name.replace(' ', '_'))
  if (copy.path.contains(' ')) return this
  File(this).copyTo(copy, overwrite = true)
  return copy.path
}

/** Why the agent at [agentPath] can't be loaded for [state], or null when it can. */
fun validateAgentPath(agentPath: String, project: Project, state: AsyncProfilerConfigurationStateBase): String? =
  if (File(agentPath).let { it.isFile && it.canRead() }) null
  else profilerMessage("async.profiler.agent.not.found", agentPath, state.displayName ?: "")
