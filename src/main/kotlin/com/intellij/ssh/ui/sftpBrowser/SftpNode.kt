package com.intellij.ssh.ui.sftpBrowser

import com.intellij.ssh.RemoteFileObject

/** A node of [SftpTreeModel]: one remote file or folder, with its children once they are listed. */
class SftpNode(val remoteFileObject: RemoteFileObject) {
  private var children: List<SftpNode>? = null
  private var cleared = 0

  /** Drops the listed children, so that the next look lists the folder again. */
  @Synchronized
  fun clearCachedData() {
    children = null
    cleared++
  }

  /** The kept children, else those [list] gives, kept unless the cache was cleared while listing. */
  internal fun children(list: () -> List<SftpNode>): List<SftpNode> {
    val listedAfter = synchronized(this) { children?.let { return it }; cleared }
    val listed = list()
    synchronized(this) { if (cleared == listedAfter) children = listed }
    return listed
  }

  /** The name, and "/" for the root: the tree sizes the root's row before its renderer is set. */
  override fun toString(): String = remoteFileObject.name().ifEmpty { remoteFileObject.path }
}
