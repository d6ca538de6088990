/*
 * Shows a remote file system over an open SFTP channel as a single-selection Swing tree, whose
 * nodes load through an asynchronous wrapper around the SFTP tree model. The factory opens the
 * channel from credentials and passes it to the constructor. The init block wires in the model,
 * the renderer and an optional start path to expand. `fullPath` turns the selection into a
 * slash-joined string, which `createDirectory` extends with a new folder name before refreshing
 * the selected node.
 */
package com.intellij.ssh.ui.sftpBrowser

import com.intellij.execution.process.ProcessIOExecutorService
import com.intellij.openapi.Disposable
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.observable.util.onceWhenTreeChanged
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.progress.ProgressManager
import com.intellij.openapi.progress.Task
import com.intellij.openapi.progress.util.ProgressIndicatorUtils
import com.intellij.openapi.ui.Messages
import com.intellij.remote.RemoteCredentials
import com.intellij.ssh.SshBundle.message
import com.intellij.ssh.SshException
import com.intellij.ssh.channels.SftpChannel
import com.intellij.ssh.connectionBuilder
import com.intellij.ssh.impl.sshj.createDirectories
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.TreePathUtil
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.ExceptionUtil
import com.intellij.util.ui.tree.TreeUtil
import java.awt.event.FocusAdapter
import java.awt.event.FocusEvent
import javax.swing.JTree
import javax.swing.border.Border
import javax.swing.tree.TreeSelectionModel

class SftpBrowser(
  internal val sftpChannel: SftpChannel,
  parentDisposable: Disposable,
  foldersOnly: Boolean,
  pathToExpand: String? = null,
  border: Border? = null,
) : JTree() {

  companion object {
    @Throws(SshException::class)
    fun create(
      remoteCredentials: RemoteCredentials,
      parentDisposable: Disposable,
      foldersOnly: Boolean,
      pathToExpand: String? = null,
      border: Border? = null,
      timeoutInSeconds: Int = 0,
    ): SftpBrowser {
      val sftpChannel = remoteCredentials.connectionBuilder().openSftpChannel(timeoutInSeconds)

      return SftpBrowser(sftpChannel, parentDisposable, foldersOnly, pathToExpand, border)
    }

    private fun expandPath(tree: SftpBrowser, pathToExpand: String) {
      // Empty segments are dropped, so "/home//user/" becomes [home, user]; a leading slash adds
      // no segment.
      val pathInCache = pathToExpand.split("/").filter { it.isNotEmpty() }.toTypedArray()
      val treePath = TreePathUtil.convertArrayToTreePath(*pathInCache)

      TreeUtil.promiseExpand(tree, TreeVisitor.ByTreePath(true, treePath, ::nodeName))
    }

    /**
     * Gives the name that the path visitor compares with each path segment; objects that are not
     * SftpNode give null.
     */
    private fun nodeName(o: Any?): String? {
      val node: SftpNode = o as? SftpNode ?: return null

      return node.remoteFileObject?.name()
    }
  }

  private val myModel: SftpTreeModel = SftpTreeModel(sftpChannel, parentDisposable, foldersOnly)
  private val myCellRenderer: SftpNodeRenderer = SftpNodeRenderer()

  val fullPath: String
    get() {
      val selectionPath = selectionPath
      // Components named a and b give "a/b"; components that are not SftpNode add an empty part,
      // and no selection gives an empty string.
      return selectionPath?.path
        ?.joinToString("/", transform = { part -> (part as? SftpNode)?.remoteFileObject?.name() ?: "" }) ?: ""
    }

  init {
    editable = false
    border?.let { setBorder(it) }
    isRootVisible = true
    showsRootHandles = false
    selectionModel.selectionMode = TreeSelectionModel.SINGLE_TREE_SELECTION
    addFocusListener(object : FocusAdapter() {
      override fun focusGained(e: FocusEvent) {
        // Selects the first row, the visible root, so keyboard focus always has a selection to
        // move from.
        if (selectionCount == 0) {
          setSelectionRow(0)
        }
      }
    })
    // The model must be in place before expandPath runs, since the expansion walks this model's
    // nodes.
    model = AsyncTreeModel(myModel, true, parentDisposable)
    if (pathToExpand != null) {
      expandPath(this, pathToExpand)
    }
    cellRenderer = myCellRenderer
  }

  fun createDirectory(name: String) {
    // Captured before the modal task so that the refresh afterwards targets the node the directory
    // was created under.
    val selectionPath = selectionPath
    val childPath = "${fullPath}/$name"
    var error: Throwable? = null
    val task = object : Task.Modal(null, message("create.directory"), true) {
      override fun run(progressIndicator: ProgressIndicator) {
        // Creation runs on a pooled IO thread while this task waits, honouring cancellation;
        // failures are stored in error rather than thrown across threads.
        ProgressIndicatorUtils.awaitWithCheckCanceled(ProcessIOExecutorService.INSTANCE.submit(Runnable {
          try {
            sftpChannel.createDirectories(childPath)
          } catch (t: Throwable) {
            error = t
          }
        }), progressIndicator)
      }
    }
    ProgressManager.getInstance().run(task)
    if (error != null) {
      // SSH-caused failures are logged and shown as a warning; any other error is rethrown to the
      // caller.
      if (ExceptionUtil.causedBy(error!!, SshException::class.java)) {
        Logger.getInstance(SftpBrowser::class.java).warn("Failed to create directory $childPath", error!!)
        val locationMessage = error!!.localizedMessage
        Messages.showWarningDialog(locationMessage, message("failed.to.create.directory", childPath))
      } else {
        throw error!!
      }
    } else {
      val selectedPathNode = selectionPath?.lastPathComponent as? SftpNode
      if (selectedPathNode != null) {
        // Drops the cached listing so that the reload fetches children that include the new
        // directory.
        selectedPathNode.clearCachedData()
        myModel.reload(selectionPath)
        // A collapsed node shows no children, so there is nothing to select unless it is expanded.
        if (isExpanded(selectionPath)) {
          // Select the newly created child once the tree has been refreshed
          onceWhenTreeChanged {
            val newNode = (0 until model.getChildCount(selectedPathNode))
              .map { model.getChild(selectedPathNode, it) }
              .firstOrNull { it is SftpNode && it.remoteFileObject.name() == name }
            // Moves the selection only if the user has not selected another path while the tree
            // refreshed.
            if (newNode != null && this.selectionPath == selectionPath) {
              this.selectionPath = selectionPath.pathByAddingChild(newNode)
              scrollPathToVisible(this.selectionPath)
            }
          }
        }
      }
    }
  }

}
