package com.intellij.profiler.ultimate.async

import com.intellij.openapi.project.Project
import com.intellij.profiler.api.AttachableTargetProcess
import com.intellij.profiler.ultimate.jfr.BaseJavaProfilerProcess
import com.intellij.profiler.ultimate.ProfilerProcessCommunicator
import com.intellij.profiler.ultimate.async.configurations.AgentOptions
import com.intellij.profiler.ultimate.async.configurations.AsyncProfilerConfigurationStateBase
import java.io.File

/** The async profiler agent at [agentPath], started with [agentOptions] in the target named [targetName]. */
class AgentConfiguration(val agentPath: String, val agentOptions: AgentOptions, private val targetName: String)
  : BaseJavaProfilerProcess.Starter<AsyncProfilerProcess, AsyncProfilerConfigurationStateBase> {

  /** Loads the agent into the target; it records into a new file in the temp folder until stopped. */
  override fun start(project: Project, communicator: ProfilerProcessCommunicator<AttachableTargetProcess>,
                     settings: AsyncProfilerConfigurationStateBase): AsyncProfilerProcess {
    val dump = File(System.getProperty("java.io.tmpdir"), "${targetName}_${System.currentTimeMillis()}.jfr")
    communicator.loadAgent(communicator.targetProcess.pid, agentPath, agentOptions.agentArgs(attach = true, file = dump))
    return AsyncProfilerProcess(project, communicator, settings, this, dump, System.currentTimeMillis())
  }
}
