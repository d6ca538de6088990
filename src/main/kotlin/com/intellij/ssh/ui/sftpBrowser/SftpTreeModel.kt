package com.intellij.ssh.ui.sftpBrowser

import com.intellij.openapi.Disposable
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.Disposer
import com.intellij.ssh.RemoteFileObject
import com.intellij.ssh.SshException
import com.intellij.ssh.channels.SftpChannel
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

/**
 * The remote tree from "/", folders only if [foldersOnly]. A folder is listed when its children are first asked for, which
 * blocks, and the listing is kept in its [SftpNode]. The channel is closed with [parentDisposable].
 */
class SftpTreeModel(private val sftpChannel: SftpChannel, parentDisposable: Disposable, private val foldersOnly: Boolean) : TreeModel, Disposable {
  private val root = SftpNode(RemoteFileObject("/", true))
  private val listeners = CopyOnWriteArrayList<TreeModelListener>()

  init {
    Disposer.register(parentDisposable, this)
  }

  override fun getRoot(): Any = root
  override fun getChild(parent: Any?, index: Int): Any? = childrenOf(parent).getOrNull(index)
  override fun getChildCount(parent: Any?): Int = childrenOf(parent).size
  override fun isLeaf(node: Any?): Boolean = (node as? SftpNode)?.remoteFileObject?.isDirectory != true
  override fun getIndexOfChild(parent: Any?, child: Any?): Int = childrenOf(parent).indexOf(child)
  override fun valueForPathChanged(path: TreePath?, newValue: Any?) {}
  override fun addTreeModelListener(l: TreeModelListener) { listeners.add(l) }
  override fun removeTreeModelListener(l: TreeModelListener) { listeners.remove(l) }

  /** Tells the listeners that the subtree at [path] changed; clear the node's cached data first for a new listing. */
  fun reload(path: TreePath) {
    val event = TreeModelEvent(this, path)
    listeners.forEach { it.treeStructureChanged(event) }
  }

  override fun dispose() = sftpChannel.close()

  private fun childrenOf(parent: Any?): List<SftpNode> {
    val node = parent as? SftpNode ?: return emptyList()
    return node.children {
      try {
        sftpChannel.ls(node.remoteFileObject.path)
          .filter { !foldersOnly || it.isDirectory }
          .sortedBy { it.name() }
          .map(::SftpNode)
      } catch (e: SshException) {
        LOG.warn("Failed to list ${node.remoteFileObject.path}", e)
        emptyList()
      }
    }
  }

  private companion object {
    val LOG = Logger.getInstance(SftpTreeModel::class.java)
  }
}
