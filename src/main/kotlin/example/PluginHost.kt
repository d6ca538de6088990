package example

import com.intellij.openapi.Disposable
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.profiler.ultimate.async.configurations.AsyncProfilerConfigurable
import com.intellij.profiler.ultimate.async.configurations.AsyncProfilerConfigurationStateBase
import com.intellij.remote.RemoteCredentials
import com.intellij.ssh.ui.sftpBrowser.SftpBrowser
import java.awt.BorderLayout
import java.awt.Dimension
import java.awt.FlowLayout
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTextField
import javax.swing.SwingUtilities

/**
 * Does the host IDE's part for the plug-in classes, and no more: it creates the project and a window
 * for the tool window, and runs one job as the host would call it.
 */
fun main(args: Array<String>) {
  val project = Project("example")
  when (args.firstOrNull()) {
    "settings" -> SwingUtilities.invokeLater { showSettings() }
    "sftp" -> SwingUtilities.invokeLater { browse(args[1], args[2].toInt(), args[3], args.getOrNull(4), project) }
    else -> {
      System.err.println("""usage: settings | sftp HOST PORT USER [PATH] (password in SFTP_PASSWORD)""")
      System.exit(2)
    }
  }
}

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
  val apply = JButton("Apply").apply { addActionListener { page.apply(); println("applied: ${state.agentOptions()}, path ${state.agentPath}") } }
  val reset = JButton("Reset").apply { addActionListener { page.reset() } }
  window("Settings", JPanel(BorderLayout()).apply {
    add(page.createComponent(), BorderLayout.CENTER)
    add(JPanel(FlowLayout(FlowLayout.RIGHT)).apply { add(reset); add(apply) }, BorderLayout.SOUTH)
  })
}

/** The SFTP browser on a server, with a field and a button for a new folder under the selection. */
private fun browse(host: String, port: Int, user: String, path: String?, project: Project) {
  val credentials = RemoteCredentials(host, port, user, password = System.getenv("SFTP_PASSWORD"))
  val browser = SftpBrowser.create(credentials, project, foldersOnly = false, pathToExpand = path)
  val name = JTextField("new-folder", 12)
  val create = JButton("New Folder").apply { addActionListener { browser.createDirectory(name.text) } }
  browser.addTreeSelectionListener { println("selected: ${browser.fullPath}") }
  window("SFTP $user@$host:$port", JPanel(BorderLayout()).apply {
    add(JScrollPane(browser).apply { preferredSize = Dimension(400, 400) }, BorderLayout.CENTER)
    add(JPanel(FlowLayout(FlowLayout.RIGHT)).apply { add(name); add(create) }, BorderLayout.SOUTH)
  }, project)
}
