/*
 * Drives ProfilerProcessPanel through the states of a stub profiler process and reads the label
 * and button texts that its content shows. Each state is set on the process, the event queue is
 * flushed, and then the content is inspected. The tests also cover the stop button, the hint for a
 * process that cannot be stopped, the export toolbar, and the question asked before a tab is
 * closed while profiling.
 */
package com.intellij.profiler

import com.intellij.openapi.Disposable
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.SimpleToolWindowPanel
import com.intellij.profiler.api.Attached
import com.intellij.profiler.api.DataReady
import com.intellij.profiler.api.Inactive
import com.intellij.profiler.api.ParsingData
import com.intellij.profiler.api.ProfilerData
import com.intellij.profiler.api.ProfilerError
import com.intellij.profiler.api.ProfilerProcess
import com.intellij.profiler.api.ProfilerState
import com.intellij.profiler.api.ReadingData
import com.intellij.profiler.api.Terminated
import com.intellij.profiler.api.configurations.ProfilerConfigurationState
import com.intellij.profiler.ultimate.JavaTargetProcess
import com.intellij.ui.components.JBLoadingPanel
import java.awt.Component
import java.awt.Container
import java.awt.HeadlessException
import javax.swing.AbstractButton
import javax.swing.JLabel
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ProfilerProcessPanelTest {
  private val project = Project("panel")

  /**
   * stop only records the call, terminate sets Terminated, and stoppable decides whether the panel
   * offers a stop button.
   */
  private class TestProcess(private val project: Project, private val stoppable: Boolean) : ProfilerProcess<JavaTargetProcess>() {
    var stopped = false
    override fun getProject() = project
    override fun getTargetProcess() = JavaTargetProcess(42, "app.Main")
    override fun getProfilerConfiguration() = object : ProfilerConfigurationState {}
    // Set 90 s before construction, so the duration starts at 1m 30s or more, and the test waits
    // for it to reach 1m 31s.
    private val attached = System.currentTimeMillis() - 90_000
    override fun getAttachedTimestamp() = attached
    override fun canBeStopped() = stoppable
    override fun stop() { stopped = true }
    override fun terminate() = setState(Terminated)
  }

  /**
   * With a null state the panel is only inspected; otherwise the state is set first, and the empty
   * invokeAndWait lets the panel's queued updates run before the content is read.
   */
  private fun ProfilerProcessPanel.shown(state: ProfilerState? = null): Component {
    state?.let { profilerProcess.setState(it) }
    SwingUtilities.invokeAndWait {}
    return (this as SimpleToolWindowPanel).content
  }

  /**
   * JLabel and AbstractButton are themselves Containers, so they are matched first and their
   * children are not visited.
   */
  private fun texts(c: Component): List<String> = when (c) {
    is JLabel -> listOf(c.text)
    is AbstractButton -> listOf(c.text)
    is Container -> c.components.flatMap { texts(it) }
    else -> emptyList()
  }

  @Test
  fun `shows each state of the profiler`() {
    val process = TestProcess(project, stoppable = true)
    val panel = ProfilerProcessPanel(process, "app")
    assertEquals(listOf("<html><body><div style=\"text-align: center\">Profiler is not running</div></body></html>"), texts(panel.shown()))

    val attached = panel.shown(Attached)
    // The duration changes over time, so it is polled for up to a minute rather than checked once.
    waitFor("the duration") { "1m 31s" in texts(attached) }
    assertTrue(texts(attached).containsAll(listOf("Profiling", "app.Main...", "Duration:")))
    (attached as Container).components.filterIsInstance<AbstractButton>().single().doClick()
    // The single button in the attached view is expected to call the process's stop.
    assertTrue(process.stopped)

    val loading = panel.shown(ReadingData) as JBLoadingPanel
    assertEquals("Reading data...", loading.getLoadingText())
    // Parsing keeps the same loading panel and only changes its text.
    assertSame(loading, panel.shown(ParsingData))
    assertEquals("Parsing data...", loading.getLoadingText())

    val written = mutableListOf<java.io.File>()
    val data = object : ProfilerData {
      override fun doCreateTopLevelComponent(project: Project, parent: Disposable) = JLabel("samples")
    }
    // The callback collects exported files; the content becomes the data's own component, loading
    // ends, and the toolbar offers export.
    assertEquals(listOf("samples"), texts(panel.shown(DataReady(data) { written.add(it) })))
    assertFalse(loading.isLoading)
    assertEquals(listOf("Export Results..."), texts(panel.toolbar))

    // The reason is escaped as HTML, and its line break becomes <br>.
    assertTrue(texts(panel.shown(ProfilerError("<b>bad</b>\nagain"))).single().contains("&lt;b&gt;bad&lt;/b&gt;<br>again"))
    assertTrue(texts(panel.shown(Terminated)).single().contains("Profiler is terminated"))
  }

  @Test
  fun `a profiler that cannot be stopped shows a hint`() {
    val panel = ProfilerProcessPanel(TestProcess(project, stoppable = false), "app")
    val texts = texts(panel.shown(Attached))
    assertTrue("Stop the target process to get the results" in texts)
    assertFalse("Stop Profiling and Show Results" in texts)
  }

  @Test
  fun `closing asks while profiling is active`() {
    val process = TestProcess(project, stoppable = true)
    val panel = ProfilerProcessPanel(process, "app")
    val tabs = ProfilerToolWindowManager.getInstance(project).apply { addTab(panel) }.contentManager
    panel.shown(Attached)
    // The terminate dialog is a modal JOptionPane, which cannot open here.
    assertThrows<HeadlessException> { tabs.removeContent(panel.content) }
    // Once the state is Inactive, closing asks nothing, so the removal goes through.
    panel.shown(Inactive)
    assertTrue(tabs.removeContent(panel.content))
    assertFalse(panel.content in tabs.contents)
  }
}
