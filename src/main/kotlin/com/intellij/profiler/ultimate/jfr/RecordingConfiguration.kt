/*
 * Starts a named flight recording in an attached JVM through jcmd and returns the
 * JFRProfilerProcess that follows it. The configuration passes itself to that process, together
 * with the dump file the recording is written to when stopped.
 */
package com.intellij.profiler.ultimate.jfr

import com.intellij.execution.ExecutionException
import com.intellij.openapi.project.Project
import com.intellij.profiler.api.AttachableTargetProcess
import com.intellij.profiler.ultimate.ProfilerProcessCommunicator
import com.intellij.profiler.ultimate.jfr.configuration.JFRConfigurationState
import java.io.File

/** One flight recording: its [name] in the target JVM and the file it is written to when stopped. */
class RecordingConfiguration(val dumpFile: File, val name: String = "profiler-${System.currentTimeMillis()}")
  : BaseJavaProfilerProcess.Starter<JFRProfilerProcess<*>, JFRConfigurationState> {

  override fun start(project: Project, communicator: ProfilerProcessCommunicator<AttachableTargetProcess>,
                     settings: JFRConfigurationState): JFRProfilerProcess<AttachableTargetProcess> {
    val output = communicator.executeJCmd(communicator.targetProcess.pid, "JFR.start", "name=$name", "settings=${settings.settings}")
    // Output without "Started recording" counts as failure. The whole jcmd output becomes the
    // ExecutionException message, which AttachTaskBase turns into the attach error.
    if (!output.contains("Started recording")) throw ExecutionException(output)
    return JFRProfilerProcess(project, communicator, settings, this, System.currentTimeMillis())
  }
}
