// Stand-in for the host IDE's TreePathUtil: builds tree paths.
package com.intellij.ui.tree

import javax.swing.tree.TreePath

object TreePathUtil {
  /** The path through [array]'s items; null if there are none, as a [TreePath] is never empty. */
  @JvmStatic
  fun convertArrayToTreePath(vararg array: Any): TreePath? = if (array.isEmpty()) null else TreePath(array)
}
