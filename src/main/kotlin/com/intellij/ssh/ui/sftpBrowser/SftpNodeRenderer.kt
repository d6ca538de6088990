package com.intellij.ssh.ui.sftpBrowser

import java.awt.Component
import javax.swing.JTree
import javax.swing.tree.DefaultTreeCellRenderer

/** Shows a remote file or folder by its name, and the root as "/"; folders get the folder icons. */
class SftpNodeRenderer : DefaultTreeCellRenderer() {
  override fun getTreeCellRendererComponent(tree: JTree, value: Any?, selected: Boolean, expanded: Boolean, leaf: Boolean, row: Int, hasFocus: Boolean): Component {
    val name = (value as? SftpNode)?.remoteFileObject?.let { it.name().ifEmpty { it.path } } ?: value
    return super.getTreeCellRendererComponent(tree, name, selected, expanded, leaf, row, hasFocus)
  }
}
