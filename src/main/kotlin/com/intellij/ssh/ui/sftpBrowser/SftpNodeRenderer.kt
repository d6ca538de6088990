package com.intellij.ssh.ui.sftpBrowser

import javax.swing.tree.DefaultTreeCellRenderer

/** Shows a remote file or folder by its [SftpNode] text; folders get the folder icons. */
class SftpNodeRenderer : DefaultTreeCellRenderer()
