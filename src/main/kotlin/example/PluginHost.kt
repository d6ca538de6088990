/*
 * Runs one of three jobs, picked by the first argument, each in its own frame on the Swing event
 * thread: the async profiler's settings page, an SFTP browser with a new-folder control, or a
 * profiler tool window for a running JVM. Every frame is built by window, which ends the JVM when
 * closed; the SFTP and profiler frames also dispose the project on closing. In the profiler frame
 * a timer copies the manager's tabs into a local tabbed pane and prints its new balloons.
 */
package example

import com.intellij.openapi.Disposable
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.profiler.ProfilerProcessPanel
import com.intellij.profiler.ProfilerToolWindowManager
import com.intellij.profiler.api.ProfilerProcess
import com.intellij.profiler.ultimate.JavaTargetProcess
import com.intellij.profiler.ultimate.async.configurations.AsyncProfilerCPUConfigurationState
import com.intellij.profiler.ultimate.async.configurations.AsyncProfilerConfigurable
import com.intellij.profiler.ultimate.async.configurations.AsyncProfilerConfigurationStateBase
import com.intellij.profiler.ultimate.async.configurations.StateAttacher
import com.intellij.profiler.ultimate.jfr.JFRProfilerProcess
import com.intellij.profiler.ultimate.jfr.RecordingConfiguration
import com.intellij.profiler.ultimate.jfr.configuration.JFRConfigurationState
import com.intellij.profiler.ultimate.welcome.actions.CaptureMemorySnapshot
import com.intellij.profiler.ultimate.welcome.actions.DumpThreads
import com.intellij.remote.RemoteCredentials
import com.intellij.ssh.ui.sftpBrowser.SftpBrowser
import com.intellij.ui.content.Content
import com.sun.tools.attach.VirtualMachine
import java.awt.BorderLayout
import java.awt.Dimension
import java.awt.FlowLayout
import java.io.File
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTabbedPane
import javax.swing.JTextField
import javax.swing.SwingUtilities
import javax.swing.Timer
import org.jetbrains.concurrency.Promise

/**
 * Does the host IDE's part for the plug-in classes, and no more: it creates the project and a window
 * for the tool window, and runs one job as the host would call it.
 */
fun main(args: Array<String>) {
  val project = Project("example")
  // Jobs are queued with invokeLater, so main returns at once and the work runs on the event
  // thread; "sftp" reads args[1] to args[3] directly and only PATH is optional, while "profiler"
  // needs a numeric PID.
  when (args.firstOrNull()) {
    "settings" -> SwingUtilities.invokeLater { showSettings() }
    "sftp" -> SwingUtilities.invokeLater { browse(args[1], args[2].toInt(), args[3], args.getOrNull(4), project) }
    "profiler" -> SwingUtilities.invokeLater { profile(args[1].toInt(), project) }
    else -> {
      // Any other or missing first argument prints the usage and ends with status 2.
      System.err.println("""usage: settings | sftp HOST PORT USER [PATH] (password in SFTP_PASSWORD) | profiler PID""")
      System.exit(2)
    }
  }
}

/**
 * Closing the frame ends the JVM; JFrame hands windowClosing to its listeners before it applies
 * EXIT_ON_CLOSE, so the given disposable is disposed first.
 */
private fun window(title: String, content: JComponent, disposable: Disposable? = null) = JFrame(title).apply {
  defaultCloseOperation = JFrame.EXIT_ON_CLOSE
  disposable?.let { addWindowListener(object : java.awt.event.WindowAdapter() {
    override fun windowClosing(e: java.awt.event.WindowEvent) = Disposer.dispose(it)
  }) }
  contentPane.add(content)
  pack()
  isVisible = true
}

/** The async profiler's settings page, with the host's Apply and Reset buttons. */
private fun showSettings() {
  val state = AsyncProfilerConfigurationStateBase.create("AsyncProfilerConfiguration", "Async Profiler")
  val page = AsyncProfilerConfigurable(state)
  // apply copies the page's fields into state, so the printed options and path show what was just
  // applied; Reset loads the page again from state.
  val apply = JButton("Apply").apply { addActionListener { page.apply(); println("applied: ${state.agentOptions()}, path ${state.agentPath}") } }
  val reset = JButton("Reset").apply { addActionListener { page.reset() } }
  window("Settings", JPanel(BorderLayout()).apply {
    add(page.createComponent(), BorderLayout.CENTER)
    add(JPanel(FlowLayout(FlowLayout.RIGHT)).apply { add(reset); add(apply) }, BorderLayout.SOUTH)
  })
}

/** The SFTP browser on a server, with a field and a button for a new folder under the selection. */
private fun browse(host: String, port: Int, user: String, path: String?, project: Project) {
  // System.getenv gives null when SFTP_PASSWORD is unset, and that null goes in as the password.
  val credentials = RemoteCredentials(host, port, user, password = System.getenv("SFTP_PASSWORD"))
  // With no PATH argument, pathToExpand is null.
  val browser = SftpBrowser.create(credentials, project, foldersOnly = false, pathToExpand = path)
  val name = JTextField("new-folder", 12)
  val create = JButton("New Folder").apply { addActionListener { browser.createDirectory(name.text) } }
  browser.addTreeSelectionListener { println("selected: ${browser.fullPath}") }
  // The project serves as the window's disposable, so closing the frame disposes it.
  window("SFTP $user@$host:$port", JPanel(BorderLayout()).apply {
    add(JScrollPane(browser).apply { preferredSize = Dimension(400, 400) }, BorderLayout.CENTER)
    add(JPanel(FlowLayout(FlowLayout.RIGHT)).apply { add(name); add(create) }, BorderLayout.SOUTH)
  }, project)
}

/** The profiler tool window for the running JVM [pid]: the host's actions on it above its tabs; balloons are printed. */
private fun profile(pid: Int, project: Project) {
  // The attach API lists local JVMs and only the display name's first word is kept, so "Main
  // --port 1" gives "Main"; an unknown pid or an empty name falls back to "java".
  val mainClass = VirtualMachine.list().find { it.id() == "$pid" }?.displayName()?.substringBefore(' ')
  val target = JavaTargetProcess(pid, mainClass?.takeIf { it.isNotEmpty() } ?: "java")
  val manager = ProfilerToolWindowManager.getInstance(project)
  // One event, made once, serves both the snapshot and the thread-dump actions.
  val event = AnActionEvent(project)
  fun button(text: String, action: () -> Unit) = JButton(text).apply { addActionListener { action() } }
  // The promise may complete off the event thread, so the tab is added through invokeLater; a
  // failed attach is only printed.
  fun show(promise: Promise<out ProfilerProcess<*>>) {
    promise.onSuccess { SwingUtilities.invokeLater { manager.addTab(ProfilerProcessPanel(it, target.shortName)) } }
      .onError { println("attach failed: ${it.message}") }
  }

  val tabs = JTabbedPane()
  val actions = JPanel(FlowLayout(FlowLayout.LEFT)).apply {
    // Every click starts a new attach with a fresh CPU configuration state.
    add(button("Async Profiler") { show(StateAttacher(AsyncProfilerCPUConfigurationState()).attachTo(target, project)) })
    add(button("Flight Recording") {
      // The recording goes to the temp directory, named from the short name and the current
      // milliseconds, e.g. Main_42.jfr, so repeated clicks do not reuse a file.
      val dump = File(System.getProperty("java.io.tmpdir"), "${target.shortName}_${System.currentTimeMillis()}.jfr")
      show(JFRProfilerProcess.attach(target, RecordingConfiguration(dump), JFRConfigurationState(), project))
    })
    add(button("Capture Memory Snapshot") {
      // The action reads the process id and application name from these overrides.
      object : CaptureMemorySnapshot() {
        override val processId = pid
        override val applicationName = target.shortName
      }.actionPerformed(event)
    })
    add(button("Dump Threads") { object : DumpThreads() { override val javaProcess = target }.actionPerformed(event) })
    // The local tabs mirror the contents in the same order, so the selected index picks the same
    // content; with nothing selected the index is -1, getOrNull yields null and nothing is
    // removed.
    add(button("Close Tab") { manager.contentManager.contents.getOrNull(tabs.selectedIndex)?.let { manager.contentManager.removeContent(it) } })
  }
  // The host's tool window follows the tabs and balloons of the profiler's manager.
  var shownTabs = emptyList<Content>()
  var shownBalloons = emptySet<ProfilerToolWindowManager.Balloon>()
  // Swing's Timer fires on the event thread every 300 ms; tabs are rebuilt only when the list of
  // contents differs from the last copy, which keeps the selected tab between ticks.
  Timer(300) {
    val contents = manager.contentManager.contents.toList()
    if (contents != shownTabs) {
      tabs.removeAll()
      contents.forEach { tabs.addTab(it.displayName, it.icon, it.component) }
      shownTabs = contents
    }
    // Icons are copied on every tick, not only on rebuilds, so a changed icon on an unchanged list
    // still shows.
    contents.forEachIndexed { i, content -> tabs.setIconAt(i, content.icon) }
    // Only balloons absent from the previous tick's set are printed; the set is then replaced, so
    // a balloon that leaves and shows again is printed again.
    manager.shownBalloons.filter { it !in shownBalloons }.forEach { println("${it.type}: ${it.text}") }
    shownBalloons = manager.shownBalloons.toSet()
  }.start()
  window("Profiler: ${target.fullName} ($pid)", JPanel(BorderLayout()).apply {
    add(actions, BorderLayout.NORTH)
    add(tabs.apply { preferredSize = Dimension(800, 500) }, BorderLayout.CENTER)
  }, project)
}
