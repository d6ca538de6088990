/*
 * Stops a flight recording in the target JVM through a diagnostic command and reports the file
 * that the recording was written to.
 */
package com.intellij.profiler.ultimate

import com.intellij.execution.ExecutionException
import com.intellij.openapi.project.Project
import com.intellij.profiler.api.ProfilerTargetProcess
import com.intellij.profiler.ultimate.jfr.BaseJavaProfilerProcess
import com.intellij.profiler.ultimate.jfr.JFRReportInfo
import com.intellij.profiler.ultimate.jfr.RecordingConfiguration
import java.io.File

/** A flight recording in the target JVM, run through its diagnostic commands. */
abstract class JavaProfilerProcess<TargetProcess : ProfilerTargetProcess>(
  project: Project,
  communicator: ProfilerProcessCommunicator<TargetProcess>,
  private val configuration: RecordingConfiguration
) : BaseJavaProfilerProcess<TargetProcess>(project, communicator) {
  override val dumpFileWhenTargetProcessFinished: File get() = configuration.dumpFile

  override fun stopRecording(targetProcessId: Int): JFRReportInfo {
    // The recording is stopped by its configured name, and this command also writes it to the
    // configured dump file.
    val output = communicator.executeJCmd(targetProcessId, "JFR.stop", "name=${configuration.name}", "filename=${configuration.dumpFile}")
    // The output text is the only sign that the stop worked. Any other output, such as an error
    // message, is thrown as an ExecutionException carrying that text.
    if (!output.contains("Stopped recording")) throw ExecutionException(output)
    return JFRReportInfo(configuration.dumpFile)
  }
}
