/*
 * Runs a JFR recording for a target process and supplies its configuration and attach timestamp to
 * the Java profiler base class. The companion's attach queues a background AttachTask that later
 * resolves the promise it returns. doStop hands stopping to a DoStopTask on a pooled thread. When
 * the target was started by an external system, readPreparedDump first checks a sidecar error file
 * named after the dump path. If that file has text, it is reported as a ProfilerError instead of
 * reading the recording.
 */
package com.intellij.profiler.ultimate.jfr

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.progress.PerformInBackgroundOption
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.project.Project
import com.intellij.profiler.commonProfilerMessage
import com.intellij.profiler.api.AttachableTargetProcess
import com.intellij.profiler.api.ProfilerError
import com.intellij.profiler.api.ProfilerState
import com.intellij.profiler.api.ProfilerTargetProcess
import com.intellij.profiler.api.configurations.ProfilerConfigurationState
import com.intellij.profiler.ultimate.JavaProfilerProcess
import com.intellij.profiler.ultimate.ProfilerProcessCommunicator
import com.intellij.profiler.ultimate.async.StartedFromExternalSystemProcess
import com.intellij.profiler.ultimate.jfr.configuration.JFRConfigurationState
import java.io.File
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise

class JFRProfilerProcess<TargetProcess : ProfilerTargetProcess> internal constructor(
  project: Project,
  communicator: ProfilerProcessCommunicator<TargetProcess>,
  private val profilerConfiguration: ProfilerConfigurationState,
  val recordingConfiguration: RecordingConfiguration,
  private val attachedTimestamp: Long
) : JavaProfilerProcess<TargetProcess>(project, communicator, recordingConfiguration) {
  override fun getProfilerConfiguration(): ProfilerConfigurationState {
    return profilerConfiguration
  }

  override fun getAttachedTimestamp(): Long {
    return attachedTimestamp
  }

  override fun getLOG(): Logger = logger

  /**
   * Returns true at once, before the stop task has run, so this value does not tell whether the
   * stop succeeded.
   */
  override fun doStop(targetProcessId: Int): Boolean {
    ApplicationManager.getApplication().executeOnPooledThread {
      runUnderDumpReadIndicator { indicator ->
        DoStopTask(targetProcessId, this).run(indicator)
      }
    }
    return true
  }

  override fun readPreparedDump(dump: File, indicator: ProgressIndicator): ProfilerState {
    // Copied to a local so the type check below can smart-cast it.
    val targetProcess = targetProcess
    if (targetProcess is StartedFromExternalSystemProcess) {
      // check if it is gradle and gradle failed to start job
      val errorFileName = errorMessageFileFromDumpFile(dumpFileWhenTargetProcessFinished.absolutePath)
      val errorFile = File(errorFileName)
      // A missing or zero-length file is skipped, and normal dump reading follows.
      if (errorFile.exists() && errorFile.length() > 0) {
        try {
          val errorMessage = errorFile.readText()
          if (errorMessage.isNotEmpty()) return ProfilerError(errorMessage)
        }
        catch (ignore: Exception) {
          // ignore and continue reading dump
        }
        finally {
          // Runs on every path once the file existed, including the early error return, so a stale
          // message cannot affect a later read.
          errorFile.delete()
        }
      }
    }
    return super.readPreparedDump(dump, indicator)
  }

  companion object {
    private const val CMD_HELP = "help"
    private const val CMD_START = "JFR.start"
    private const val CMD_STOP = "JFR.stop"
    private const val CMD_CHECK = "JFR.check"
    private const val CMD_CONFIGURE = "JFR.configure"
    private const val UNLOCK_COMMERCIAL_MESSAGE = "Use VM.unlock_commercial_features to enable."
    private const val STARTED_MESSAGE = "Started recording"
    private const val STOPPED_MESSAGE = "Stopped recording"

    private val logger = Logger.getInstance(JFRProfilerProcess::class.java)

    private const val JFR_LICENSE_URL = "http://www.oracle.com/technetwork/java/javase/terms/products/index.html"

    /**
     * Returns the promise before any work is done. AttachTask runs in the background with the DEAF
     * option and resolves or rejects it.
     */
    fun attach(
      targetProcess: AttachableTargetProcess,
      recordingConfiguration: RecordingConfiguration,
      settings: JFRConfigurationState,
      project: Project
    ): Promise<JFRProfilerProcess<AttachableTargetProcess>> {

      val result = AsyncPromise<JFRProfilerProcess<AttachableTargetProcess>>()
      AttachTask(project, targetProcess, result, settings, recordingConfiguration, commonProfilerMessage("attach.task.title"),
                 PerformInBackgroundOption.DEAF).queue()
      return result
    }

    /**
     * Any code that writes or reads this error file must use the same suffix rule for the lookup
     * above to find it.
     */
    fun errorMessageFileFromDumpFile(dumpFile: String): String {
      return "$dumpFile.gradle_error"
    }
  }

  override fun getHelpId(): String {
    return "procedures.profiler"
  }
}
/**
 * Binds the generic stop and attach tasks to the JFR process, report, configuration and
 * open-recording types.
 */
private typealias DoStopTask = BaseJavaProfilerProcess.DoStopTaskBase<JFRProfilerProcess<*>, JFRReportInfo, JFROpenRecordingTask>
private typealias AttachTask = BaseJavaProfilerProcess.AttachTaskBase<JFRProfilerProcess<*>, JFRReportInfo, JFRConfigurationState, JFROpenRecordingTask, RecordingConfiguration>
