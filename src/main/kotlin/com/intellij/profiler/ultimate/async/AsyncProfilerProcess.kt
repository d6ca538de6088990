/*
 * Runs one async profiler session in an attached JVM. attach queues a background attach task and
 * starts a timeout, and both act on the same promise. Stopping hands a stop task to a pooled
 * thread. stopRecording loads the agent a second time with stop options, so that it writes the JFR
 * file chosen when it started.
 */
package com.intellij.profiler.ultimate.async

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.progress.PerformInBackgroundOption
import com.intellij.openapi.project.Project
import com.intellij.profiler.api.AttachableTargetProcess
import com.intellij.profiler.api.configurations.ProfilerConfigurationState
import com.intellij.profiler.commonProfilerMessage
import com.intellij.profiler.ultimate.jfr.BaseJavaProfilerProcess
import com.intellij.profiler.ultimate.ProfilerProcessCommunicator
import com.intellij.profiler.ultimate.async.configurations.AsyncProfilerConfigurationStateBase
import com.intellij.profiler.ultimate.jfr.JFROpenRecordingTask
import com.intellij.profiler.ultimate.jfr.JFRReportInfo
import com.intellij.profiler.ultimate.profilerMessage
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise

/** The async profiler agent running in an attached JVM; stopping it leaves a JFR file. */
class AsyncProfilerProcess internal constructor(
  project: Project,
  communicator: ProfilerProcessCommunicator<AttachableTargetProcess>,
  private val state: AsyncProfilerConfigurationStateBase,
  private val configuration: AgentConfiguration,
  override val dumpFileWhenTargetProcessFinished: File,
  private val attachedTimestamp: Long
) : BaseJavaProfilerProcess<AttachableTargetProcess>(project, communicator) {
  override fun getProfilerConfiguration(): ProfilerConfigurationState = state

  /**
   * AgentConfiguration.start takes this time just after it loads the agent.
   */
  override fun getAttachedTimestamp(): Long = attachedTimestamp

  override fun getLOG(): Logger = LOG

  /**
   * Returns at once. The stop task runs later on a pooled thread under a progress indicator, so
   * the calling thread is not blocked.
   */
  override fun doStop(targetProcessId: Int): Boolean {
    ApplicationManager.getApplication().executeOnPooledThread {
      runUnderDumpReadIndicator { indicator -> DoStopTask(targetProcessId, this).run(indicator) }
    }
    return true
  }

  override fun stopRecording(targetProcessId: Int): JFRReportInfo {
    // Stopping works by loading the agent again with stop options. The recording ends up in the
    // file named when the agent was started.
    communicator.loadAgent(targetProcessId, configuration.agentPath, configuration.agentOptions.stopAgent())
    return JFRReportInfo(dumpFileWhenTargetProcessFinished)
  }

  companion object {
    private val LOG = Logger.getInstance(AsyncProfilerProcess::class.java)

    /** Loads the agent into [targetProcess]; the promise fails when that has not happened within [timeoutMs]. */
    fun attach(targetProcess: AttachableTargetProcess, state: AsyncProfilerConfigurationStateBase, configuration: AgentConfiguration,
               timeoutMs: Int, project: Project): Promise<AsyncProfilerProcess> {
      val result = AsyncPromise<AsyncProfilerProcess>()
      AttachTask(project, targetProcess, result, state, configuration, commonProfilerMessage("attach.task.title"),
                 PerformInBackgroundOption.DEAF).queue()
      // Nothing cancels this timer, so it runs timeoutMs later whether or not the attach has
      // finished, and it sets its error on the promise that the attach task completes.
      CompletableFuture.delayedExecutor(timeoutMs.toLong(), TimeUnit.MILLISECONDS).execute {
        result.setError(profilerMessage("profiler.cant.attach.error", targetProcess.shortName, profilerMessage("profiler.attach.timeout")))
      }
      return result
    }
  }
}

/**
 * These are short names for the base class's generic task types, bound to this process, JFR
 * reports and the JFR opening task.
 */
private typealias DoStopTask = BaseJavaProfilerProcess.DoStopTaskBase<AsyncProfilerProcess, JFRReportInfo, JFROpenRecordingTask>
private typealias AttachTask = BaseJavaProfilerProcess.AttachTaskBase<AsyncProfilerProcess, JFRReportInfo, AsyncProfilerConfigurationStateBase, JFROpenRecordingTask, AgentConfiguration>
