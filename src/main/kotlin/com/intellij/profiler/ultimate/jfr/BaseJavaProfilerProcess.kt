package com.intellij.profiler.ultimate.jfr

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.progress.PerformInBackgroundOption
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.progress.ProgressIndicatorBase
import com.intellij.openapi.progress.Task
import com.intellij.openapi.project.Project
import com.intellij.profiler.FileBasedProfilerProcess
import com.intellij.profiler.api.AttachableTargetProcess
import com.intellij.profiler.api.Attached
import com.intellij.profiler.api.ParsingData
import com.intellij.profiler.api.ProfilerError
import com.intellij.profiler.api.ProfilerProcess
import com.intellij.profiler.api.ProfilerState
import com.intellij.profiler.api.ProfilerTargetProcess
import com.intellij.profiler.api.ReadingData
import com.intellij.profiler.api.Terminated
import com.intellij.profiler.api.configurations.ProfilerConfigurationState
import com.intellij.profiler.ultimate.ProfilerProcessCommunicator
import com.intellij.profiler.ultimate.profilerMessage
import java.io.File
import org.jetbrains.concurrency.AsyncPromise

/**
 * A profiler running inside a target JVM and writing its recording to [dumpFileWhenTargetProcessFinished]: stopping
 * it ends the recording in the target and reads the file into data.
 */
abstract class BaseJavaProfilerProcess<TargetProcess : ProfilerTargetProcess>(
  private val project: Project,
  protected val communicator: ProfilerProcessCommunicator<TargetProcess>
) : ProfilerProcess<TargetProcess>(), FileBasedProfilerProcess {

  /** How a kind of profiling starts in an attached JVM [S] configures, giving the process [P] that follows it. */
  interface Starter<P : BaseJavaProfilerProcess<*>, S : ProfilerConfigurationState> {
    fun start(project: Project, communicator: ProfilerProcessCommunicator<AttachableTargetProcess>, settings: S): P
  }

  abstract fun getLOG(): Logger

  override fun getProject(): Project = project

  override fun getTargetProcess(): TargetProcess = communicator.targetProcess

  /** Only a process attached to can be stopped from here; the others give their results when they end. */
  override fun canBeStopped(): Boolean = targetProcess is AttachableTargetProcess

  override fun stop() {
    val pid = (targetProcess as? AttachableTargetProcess)?.pid ?: return
    if (state == Attached) doStop(pid)
  }

  /** Starts stopping; true when that has begun. */
  abstract fun doStop(targetProcessId: Int): Boolean

  /** Ends the recording in the JVM [targetProcessId], which then writes it out. */
  protected abstract fun stopRecording(targetProcessId: Int): JFRReportInfo

  override fun terminate() {
    val pid = (targetProcess as? AttachableTargetProcess)?.pid
    val wasAttached = state == Attached
    setState(Terminated)
    if (pid != null && wasAttached) {
      ApplicationManager.getApplication().executeOnPooledThread {
        runCatching { stopRecording(pid) }.onFailure { getLOG().info(it) }
        dumpFileWhenTargetProcessFinished.delete()
      }
    }
  }

  /** The state that the finished recording [dump] gives. */
  open fun readPreparedDump(dump: File, indicator: ProgressIndicator): ProfilerState = JFROpenRecordingTask(project, dump).run(indicator)

  /** Runs [action]; a failure in it ends in the error state. */
  protected fun runUnderDumpReadIndicator(action: (ProgressIndicator) -> Unit) {
    try {
      action(ProgressIndicatorBase())
    }
    catch (e: Exception) {
      getLOG().warn("Reading the profiler results failed", e)
      setState(ProfilerError(e.message ?: e.toString()))
    }
  }

  /**
   * Starts the profiling that [configuration] describes in the target and completes [result] with its process. [R] and [T]
   * name the report that stopping it gives and the task that reads that report.
   */
  class AttachTaskBase<P : BaseJavaProfilerProcess<*>, R, S : ProfilerConfigurationState, T, C : Starter<P, S>>(
    project: Project,
    private val targetProcess: AttachableTargetProcess,
    private val result: AsyncPromise<out P>,
    private val settings: S,
    private val configuration: C,
    title: String,
    option: PerformInBackgroundOption
  ) : Task.Backgroundable(project, title, true, option) {
    override fun run(indicator: ProgressIndicator) {
      val process = configuration.start(project!!, ProfilerProcessCommunicator(targetProcess), settings)
      process.setState(Attached)
      @Suppress("UNCHECKED_CAST")
      (result as AsyncPromise<P>).setResult(process)
    }

    override fun onThrowable(error: Throwable) {
      result.setError(profilerMessage("profiler.cant.attach.error", targetProcess.shortName,
                                      error.message ?: profilerMessage("profiler.cant.attach.unknown.reason")))
    }
  }

  /** Ends the recording of [process] in the JVM [targetProcessId] and shows what it holds. */
  class DoStopTaskBase<P : BaseJavaProfilerProcess<*>, R, T>(
    private val targetProcessId: Int,
    private val process: P
  ) {
    fun run(indicator: ProgressIndicator) {
      process.setState(ReadingData)
      val report = process.stopRecording(targetProcessId)
      process.setState(ParsingData)
      process.setState(process.readPreparedDump(report.dumpFile, indicator))
    }
  }
}
