/*
 * Attaches the async profiler to a running target using a configuration state. attachTo resolves
 * the agent path, validates it, checks the Linux kernel variables, and only then builds the agent
 * configuration and starts the attach. Each failing step returns an already-failed promise instead
 * of throwing, so callers handle every error through the promise.
 */
package com.intellij.profiler.ultimate.async.configurations

import com.intellij.execution.ExecutionException
import com.intellij.openapi.project.Project
import com.intellij.profiler.api.AttachableTargetProcess
import com.intellij.profiler.api.ProfilerProcess
import com.intellij.profiler.api.configurations.ProfilerAttacher
import com.intellij.profiler.linux.HasInvalidVariables
import com.intellij.profiler.linux.KernelVariablesChangeRequiredException
import com.intellij.profiler.linux.checkKernelVariablesOnLinuxOnly
import com.intellij.profiler.ultimate.profilerMessage
import com.intellij.profiler.ultimate.async.AgentConfiguration
import com.intellij.profiler.ultimate.async.AsyncProfilerConfigurationExtensionBase
import com.intellij.profiler.ultimate.async.AsyncProfilerProcess
import com.intellij.profiler.ultimate.async.getNativeAgentPath
import com.intellij.profiler.ultimate.async.tryToHandleSpacesInAgentPath
import com.intellij.profiler.ultimate.async.validateAgentPath
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises

internal class StateAttacher(private val state: AsyncProfilerConfigurationStateBase) : ProfilerAttacher {
  override fun attachTo(targetProcess: AttachableTargetProcess, project: Project): Promise<out ProfilerProcess<out AttachableTargetProcess>> {
    val agentPath: String
    try {
      // Resolution failures become a rejected promise whose message names the target, with a
      // generic reason when the exception carries no message.
      agentPath = state.getNativeAgentPath()
    }
    catch (e: ExecutionException) {
      val errorDescription = e.message ?: profilerMessage("profiler.cant.attach.unknown.reason")
      val errorMessage = profilerMessage("profiler.cant.attach.error", targetProcess.shortName, errorDescription)
      return AsyncPromise<ProfilerProcess<AttachableTargetProcess>>().also { it.setError(errorMessage) }
    }

    // A non-null result from validateAgentPath is the rejection reason, and attaching stops there.
    validateAgentPath(agentPath, project, state)?.let {
      return Promises.rejectedPromise(it)
    }


    // The failure carries the project, so the resulting exception can refer back to it when it is
    // handled.
    val kernelVariablesValidationResult = checkKernelVariablesOnLinuxOnly(AsyncProfilerConfigurationExtensionBase.requiredKernelVariables)
    if (kernelVariablesValidationResult is HasInvalidVariables) {
      return Promises.rejectedPromise(KernelVariablesChangeRequiredException(kernelVariablesValidationResult, project))
    }
    // The path is passed through tryToHandleSpacesInAgentPath before use, and the options come
    // from the state's agentOptions.
    val configuration : AgentConfiguration = AgentConfiguration(agentPath.tryToHandleSpacesInAgentPath(), state.agentOptions(), targetProcess.shortName)
    // The value 120_000 is passed to attach along with the state, the configuration and the
    // project.
    return AsyncProfilerProcess.attach(targetProcess, state, configuration, 120_000, project)
  }

}
