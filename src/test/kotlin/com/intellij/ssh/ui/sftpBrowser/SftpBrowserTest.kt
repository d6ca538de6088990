package com.intellij.ssh.ui.sftpBrowser

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.intellij.remote.RemoteCredentials
import com.intellij.ssh.SshException
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.sftp.server.SftpSubsystemFactory
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.nio.file.Files
import java.nio.file.Path
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import javax.swing.SwingUtilities
import javax.swing.tree.TreePath

class SftpBrowserTest {
  companion object {
    private val root: Path = Files.createTempDirectory("sftp")
    private val server: SshServer = SshServer.setUpDefaultServer()
    private val userKey: KeyPair = KeyPairGenerator.getInstance("RSA").genKeyPair()

    @JvmStatic
    @BeforeAll
    fun startServer() {
      Files.createDirectories(root.resolve("home/user/docs"))
      Files.createDirectories(root.resolve("tmp"))
      Files.writeString(root.resolve("home/user/notes.txt"), "notes")
      Files.writeString(root.resolve("readme.txt"), "readme")
      Files.createSymbolicLink(root.resolve("tmp/docs"), Path.of("../home/user/docs"))
      Files.createSymbolicLink(root.resolve("tmp/gone"), Path.of("missing"))
      server.host = "127.0.0.1"
      server.port = 0
      server.keyPairProvider = SimpleGeneratorHostKeyProvider()
      server.setPasswordAuthenticator { user, password, _ -> user == "user" && password == "secret" }
      server.setPublickeyAuthenticator { user, key, _ -> user == "user" && key == userKey.public }
      server.subsystemFactories = listOf(SftpSubsystemFactory())
      server.fileSystemFactory = VirtualFileSystemFactory(root)
      server.start()
    }

    @JvmStatic
    @AfterAll
    fun stopServer() = server.stop(true)
  }

  private val disposable = Disposable {}

  @AfterEach
  fun dispose() = Disposer.dispose(disposable)

  private fun browser(foldersOnly: Boolean, pathToExpand: String? = null, password: String = "secret") = onEdt {
    SftpBrowser.create(RemoteCredentials("127.0.0.1", server.port, "user", password), disposable, foldersOnly, pathToExpand)
  }

  private fun <T> onEdt(action: () -> T): T {
    var result: Result<T>? = null
    SwingUtilities.invokeAndWait { result = runCatching(action) }
    return result!!.getOrThrow()
  }

  private fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!onEdt(condition)) {
      assertTrue(System.currentTimeMillis() < end, "timed out")
      Thread.sleep(20)
    }
  }

  private fun children(tree: SftpBrowser, node: Any) = List(tree.model.getChildCount(node)) { tree.model.getChild(node, it) }

  private fun childNames(tree: SftpBrowser, node: Any) = children(tree, node).map { it.toString() }

  /** The tree path to the node at [names] under the root, once the tree has loaded it. */
  private fun pathTo(tree: SftpBrowser, vararg names: String): TreePath {
    var path = TreePath(tree.model.root)
    for (name in names) {
      waitFor { name in childNames(tree, path.lastPathComponent) }
      val node = path.lastPathComponent
      path = path.pathByAddingChild(onEdt { children(tree, node).first { it.toString() == name } })
    }
    return path
  }

  @Test
  fun `lists a remote folder, folders only or with files`() {
    val folders = browser(foldersOnly = true)
    val all = browser(foldersOnly = false)
    waitFor { childNames(folders, folders.model.root) == listOf("home", "tmp") }
    waitFor { childNames(all, all.model.root) == listOf("home", "readme.txt", "tmp") }
    val user = pathTo(all, "home", "user").lastPathComponent
    waitFor { childNames(all, user) == listOf("docs", "notes.txt") }
  }

  @Test
  fun `expands the path given at creation`() {
    val tree = browser(foldersOnly = true, pathToExpand = "/home/user/")
    val user = pathTo(tree, "home", "user")
    waitFor { tree.isExpanded(user) && childNames(tree, user.lastPathComponent) == listOf("docs") }
    // A path with no segments names the root.
    val root = browser(foldersOnly = true, pathToExpand = "//")
    waitFor { root.isExpanded(0) && childNames(root, root.model.root) == listOf("home", "tmp") }
  }

  @Test
  fun `a link is a folder if it points to one, else a file`() {
    val tree = browser(foldersOnly = false)
    val docs = pathTo(tree, "tmp", "docs").lastPathComponent
    val gone = pathTo(tree, "tmp", "gone").lastPathComponent
    assertEquals(listOf(false, true), onEdt { listOf(tree.model.isLeaf(docs), tree.model.isLeaf(gone)) })
  }

  @Test
  fun `full path of the selection`() {
    val tree = browser(foldersOnly = false)
    val notes = pathTo(tree, "home", "user", "notes.txt")
    assertEquals("", onEdt { tree.fullPath })
    assertEquals("/home/user/notes.txt", onEdt { tree.selectionPath = notes; tree.fullPath })
    assertEquals("", onEdt { tree.setSelectionRow(0); tree.fullPath })
  }

  @Test
  fun `creates a directory under the selection and selects it`() {
    val tree = browser(foldersOnly = true, pathToExpand = "/tmp")
    val tmp = pathTo(tree, "tmp")
    waitFor { tree.isExpanded(tmp) }
    onEdt { tree.selectionPath = tmp; tree.createDirectory("logs") }
    waitFor { tree.fullPath == "/tmp/logs" }
    assertTrue(Files.isDirectory(root.resolve("tmp/logs")))
  }

  @Test
  fun `creates missing parents`() {
    val tree = browser(foldersOnly = true)
    onEdt { tree.createDirectory("tmp/a/b") }
    assertTrue(Files.isDirectory(root.resolve("tmp/a/b")))
  }

  @Test
  fun `a failing create shows the warning and leaves the tree as it was`() {
    val warnings = ArrayList<String>()
    val handler = object : Handler() {
      override fun publish(record: LogRecord) { warnings.add(record.message) }
      override fun flush() {}
      override fun close() {}
    }
    val log = Logger.getLogger("com.intellij.openapi.ui.Messages").apply { addHandler(handler) }
    val tree = browser(foldersOnly = false, pathToExpand = "/home/user")
    val user = pathTo(tree, "home", "user", "notes.txt").parentPath
    waitFor { tree.isExpanded(user) }
    val before = onEdt { children(tree, user.lastPathComponent) }
    onEdt { tree.selectionPath = user; tree.createDirectory("notes.txt") }
    log.removeHandler(handler)
    assertEquals(1, warnings.size)
    assertTrue(warnings[0].startsWith("Failed to Create Directory /home/user/notes.txt: "), warnings[0])
    assertEquals(user, onEdt { tree.selectionPath })
    assertEquals(before, onEdt { children(tree, user.lastPathComponent) })
    assertTrue(Files.isRegularFile(root.resolve("home/user/notes.txt")))
  }

  @Test
  fun `signs in with a private key`() {
    val keyFile = Files.createTempFile("user", ".pem")
    Files.writeString(keyFile, "-----BEGIN PRIVATE KEY-----\n${Base64.getMimeEncoder().encodeToString(userKey.private.encoded)}\n-----END PRIVATE KEY-----\n")
    val tree = onEdt { SftpBrowser.create(RemoteCredentials("127.0.0.1", server.port, "user", privateKeyFile = keyFile.toString()), disposable, true) }
    waitFor { childNames(tree, tree.model.root) == listOf("home", "tmp") }
  }

  @Test
  fun `a wrong password fails to connect`() {
    val e = assertThrows<SshException> { browser(foldersOnly = true, password = "wrong") }
    assertTrue(e.message!!.startsWith("Cannot connect to user@127.0.0.1:${server.port}"), e.message)
  }
}
