package com.intellij.profiler.ultimate.welcome.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import com.intellij.profiler.ChildJvm
import com.intellij.profiler.CommonProfilerUISettings
import com.intellij.profiler.ProfilerToolWindowManager
import com.intellij.profiler.api.ProfileHistoryConfiguration
import com.intellij.profiler.ultimate.JavaTargetProcess
import com.intellij.profiler.waitFor
import com.intellij.unscramble.ThreadDumpPanel
import java.awt.Component
import java.awt.Container
import java.awt.HeadlessException
import java.io.File
import java.nio.file.Path
import java.text.SimpleDateFormat
import java.util.Date
import javax.swing.JList
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

class WelcomeActionsTest {
  private val child = ChildJvm.shared
  private val project = Project("welcome")

  private class Capture(override val processId: Int) : CaptureMemorySnapshot() {
    override val applicationName = "App"
    val created = java.util.concurrent.LinkedBlockingQueue<File>()
    override fun afterDumpCreated(project: Project, file: File) {
      created.add(file)
    }
  }

  @Test
  fun `a heap snapshot gets a name of its own in the snapshot folder`(@TempDir folder: Path) {
    CommonProfilerUISettings.getInstance().state.snapshotOptions.folder = folder.toString()
    // The names of this second and the next two are taken already.
    val now = System.currentTimeMillis()
    val taken = (0..2).map { "App_${child.pid}_" + SimpleDateFormat("dd.MM.yyyy_HH.mm.ss").format(Date(now + it * 1000)) }
    taken.forEach { folder.resolve("$it.hprof").toFile().writeText("") }

    val capture = Capture(child.pid)
    capture.actionPerformed(AnActionEvent(project))
    val file = capture.created.poll(60, java.util.concurrent.TimeUnit.SECONDS)!!
    assertTrue(file.name in taken.map { "${it}_1.hprof" }, file.name)
    assertEquals("JAVA PROFILE 1.0.2", file.inputStream().use { String(it.readNBytes(18)) })
    assertEquals(file.absoluteFile, ProfileHistoryConfiguration.getInstance(project).files.first())
  }

  @Test
  fun `a missing snapshot folder opens the folder dialog`(@TempDir folder: Path) {
    CommonProfilerUISettings.getInstance().state.snapshotOptions.folder = folder.resolve("gone").toString()
    // The dialog is a modal JOptionPane, which cannot open here.
    assertThrows<HeadlessException> { Capture(child.pid).actionPerformed(AnActionEvent(project)) }
  }

  @Test
  fun `a failed heap snapshot is reported`(@TempDir folder: Path) {
    CommonProfilerUISettings.getInstance().state.snapshotOptions.folder = folder.toString()
    val ended = ProcessBuilder(ProcessHandle.current().info().command().get(), "-version").start().apply { waitFor() }
    Capture(ended.pid().toInt()).actionPerformed(AnActionEvent(project))
    val manager = ProfilerToolWindowManager.getInstance(project)
    waitFor("the error") { manager.shownBalloons.any { it.text == "Failed to capture a snapshot of App" } }
  }

  @Test
  fun `a thread dump opens a tab with the threads`() {
    val action = object : DumpThreads() {
      override val javaProcess = JavaTargetProcess(child.pid, "com.intellij.profiler.ChildJvm")
    }
    action.actionPerformed(AnActionEvent(project))
    val manager = ProfilerToolWindowManager.getInstance(project)
    waitFor("the tab") { manager.contentManager.contents.any { it.displayName.startsWith("Threads ChildJvm ") } }
    val panel = manager.contentManager.contents.single { it.displayName.startsWith("Threads ChildJvm ") }.component as ThreadDumpPanel
    val list = find<JList<String>>(panel)
    val threads = (0 until list.model.size).map { list.model.getElementAt(it) }
    assertTrue("main (TIMED_WAITING)" in threads, threads.toString())
    assertTrue("busy-worker (RUNNABLE)" in threads, threads.toString())
  }

  @Suppress("UNCHECKED_CAST")
  private fun <T> find(c: Component): T = (c as? JList<*> as T?) ?: (c as Container).components.firstNotNullOf { runCatching { find<T>(it) }.getOrNull() }
}
