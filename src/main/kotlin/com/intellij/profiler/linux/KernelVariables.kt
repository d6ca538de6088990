package com.intellij.profiler.linux

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.SystemInfo
import com.intellij.profiler.commonProfilerMessage
import java.io.File

/** A variable under /proc/sys/kernel with the highest value a profiler can work with. */
class KernelVariable(val name: String, val maxValue: Int)

sealed class KernelVariablesCheckResult

object AllVariablesValid : KernelVariablesCheckResult()

/** The variables that don't hold, with the value read (null when unreadable). */
class HasInvalidVariables(val invalid: Map<KernelVariable, Int?>) : KernelVariablesCheckResult()

/** The profiler can't run until the user sets these variables, e.g. with `sysctl` as root. */
class KernelVariablesChangeRequiredException(result: HasInvalidVariables, project: Project) : Exception(
  result.invalid.entries.joinToString("\n") { (variable, value) ->
    commonProfilerMessage("profiler.kernel.variable.invalid", variable.name, value ?: "?", variable.maxValue)
  })

/** Reads each variable from /proc/sys/kernel; off Linux there are none to check. */
fun checkKernelVariablesOnLinuxOnly(required: List<KernelVariable>): KernelVariablesCheckResult {
  if (!SystemInfo.isLinux) return AllVariablesValid
  val invalid = required.associateWith { File("/proc/sys/kernel", it.name).takeIf(File::canRead)?.readText()?.trim()?.toIntOrNull() }
    .filter { (variable, value) -> value == null || value > variable.maxValue }
  return if (invalid.isEmpty()) AllVariablesValid else HasInvalidVariables(invalid)
}
