// Stand-in for the host IDE's TreePathUtil: builds tree paths.
package com.intellij.ui.tree

import javax.swing.tree.TreePath

object TreePathUtil {
  @JvmStatic
  fun convertArrayToTreePath(vararg array: Any): TreePath = TreePath(array)
}
