/*
 * Attaches the real async profiler and JFR to the shared child JVM, stops them, and checks the
 * results shown in a ProfilerProcessPanel. It also checks the failures for a missing agent and an
 * exited process, and reading a build tool error file in place of a dump. stopAndShow runs the
 * common stop path, and text flattens the shown components, trees included, into one searchable
 * string.
 */
package com.intellij.profiler.ultimate

import com.intellij.openapi.progress.ProgressIndicatorBase
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.SimpleToolWindowPanel
import com.intellij.profiler.ChildJvm
import com.intellij.profiler.ProfilerProcessPanel
import com.intellij.profiler.api.Attached
import com.intellij.profiler.api.DataReady
import com.intellij.profiler.api.ProfilerError
import com.intellij.profiler.api.ProfilerProcess
import com.intellij.profiler.linux.HasInvalidVariables
import com.intellij.profiler.linux.KernelVariablesChangeRequiredException
import com.intellij.profiler.linux.checkKernelVariablesOnLinuxOnly
import com.intellij.profiler.ultimate.async.AsyncProfilerConfigurationExtensionBase
import com.intellij.profiler.ultimate.async.StartedFromExternalSystemProcess
import com.intellij.profiler.ultimate.async.configurations.AsyncProfilerCPUConfigurationState
import com.intellij.profiler.ultimate.async.configurations.StateAttacher
import com.intellij.profiler.ultimate.jfr.JFRProfilerProcess
import com.intellij.profiler.ultimate.jfr.RecordingConfiguration
import com.intellij.profiler.ultimate.jfr.configuration.JFRConfigurationState
import com.intellij.profiler.waitFor
import java.awt.Component
import java.awt.Container
import java.io.File
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import javax.swing.JLabel
import javax.swing.JTree
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

class ProfilerAttachTest {
  /**
   * One child JVM serves every test in the run; target builds a fresh descriptor for it on each
   * read.
   */
  private val child = ChildJvm.shared
  private val project = Project("attach")
  private val target get() = JavaTargetProcess(child.pid, "com.intellij.profiler.ChildJvm")

  /** Stops [process] as its tab's button would and gives what the tab then shows. */
  private fun stopAndShow(process: ProfilerProcess<*>): Component {
    // The panel is created before stopping so that it follows the state changes; sampling runs for
    // 1.5 s before stop, and then the state is polled until it is no longer active.
    val panel = ProfilerProcessPanel(process, "target")
    assertEquals(Attached, process.state)
    Thread.sleep(1500)
    process.stop()
    waitFor("the results") { !process.state.isActive }
    val state = process.state
    // When the state is a ProfilerError, its reason becomes the failure message.
    assertTrue(state is DataReady, (state as? ProfilerError)?.reason)
    SwingUtilities.invokeAndWait {}
    return (panel as SimpleToolWindowPanel).content
  }

  /**
   * rowCount is read again at each step, so rows that appear when a row is expanded are visited as
   * well, and the whole tree is read fully expanded.
   */
  private fun text(c: Component): String = when (c) {
    is JTree -> generateSequence(0) { it + 1 }.takeWhile { it < c.rowCount }.onEach { c.expandRow(it) }
      .joinToString("\n") { c.getPathForRow(it).lastPathComponent.toString() }
    is JLabel -> c.text
    is Container -> c.components.joinToString("\n") { text(it) }
    else -> ""
  }

  @Test
  fun `the async profiler samples the target, or the kernel check rejects it`() {
    val promise = StateAttacher(AsyncProfilerCPUConfigurationState()).attachTo(target, project)
    // Where the kernel check reports invalid variables, the attach is expected to fail and name
    // one of the two variables; otherwise the samples must include the worker's compute method.
    if (checkKernelVariablesOnLinuxOnly(AsyncProfilerConfigurationExtensionBase.requiredKernelVariables) is HasInvalidVariables) {
      val error = assertThrows<KernelVariablesChangeRequiredException> { promise.blockingGet(60, TimeUnit.SECONDS) }
      assertTrue(error.message!!.contains("kernel.perf_event_paranoid") || error.message!!.contains("kernel.kptr_restrict"), error.message)
    }
    else {
      val shown = text(stopAndShow(promise.blockingGet(60, TimeUnit.SECONDS)!!)); assertTrue("compute" in shown, shown)
    }
  }

  @Test
  fun `an agent that is not there, or a process that is gone, is rejected`(@TempDir dir: Path) {
    val state = AsyncProfilerCPUConfigurationState().apply { agentPath = "/no/such/libasyncProfiler.so" }
    val error = assertThrows<RuntimeException> { StateAttacher(state).attachTo(target, project).blockingGet(60, TimeUnit.SECONDS) }
    // The error message must name the missing agent path.
    assertTrue(error.message!!.contains("/no/such/libasyncProfiler.so"), error.message)

    // The test waits for java -version to finish, so this pid belongs to a process that has
    // already exited.
    val ended = ProcessBuilder(ProcessHandle.current().info().command().get(), "-version").start().apply { waitFor() }
    val gone = JavaTargetProcess(ended.pid().toInt(), "app.Gone")
    val promise = JFRProfilerProcess.attach(gone, RecordingConfiguration(dir.resolve("r.jfr").toFile()), JFRConfigurationState(), project)
    val failure = assertThrows<RuntimeException> { promise.blockingGet(60, TimeUnit.SECONDS) }
    // The message names the target by the last segment of its class name: "Gone" from "app.Gone".
    assertTrue(failure.message!!.startsWith("Cannot attach the profiler to Gone: "), failure.message)
  }

  @Test
  fun `a flight recording is started, stopped and shown`(@TempDir dir: Path) {
    // A space in the path must reach JFR.stop as one value.
    val dump = dir.resolve("target run.jfr").toFile()
    val process = JFRProfilerProcess.attach(target, RecordingConfiguration(dump), JFRConfigurationState(), project).blockingGet(60, TimeUnit.SECONDS)!!
    val shown = text(stopAndShow(process))
    assertTrue(dump.length() > 0)
    // The dollar sign is escaped, so the expected text is the companion's compute method as a
    // frame name.
    assertTrue("com.intellij.profiler.ChildJvm\$Companion.compute(int)" in shown, shown)
  }

  @Test
  fun `a build tool error is reported instead of the dump`(@TempDir dir: Path) {
    val dump = dir.resolve("run.jfr").toFile()
    // The error file's path is derived from the dump's path, and the file is written before the
    // dump is read.
    val errorFile = File(JFRProfilerProcess.errorMessageFileFromDumpFile(dump.path)).apply { writeText("Task :run failed") }
    val process = JFRProfilerProcess(project, ProfilerProcessCommunicator(StartedFromExternalSystemProcess("gradle :run")),
                                     JFRConfigurationState(), RecordingConfiguration(dump), System.currentTimeMillis())
    assertEquals("Task :run failed", (process.readPreparedDump(dump, ProgressIndicatorBase()) as ProfilerError).reason)
    // Reading the error also deletes its file.
    assertFalse(errorFile.exists())
  }
}
