// Stand-in for the host IDE's TreeVisitor: tells a tree walk whether to stop at, enter or skip a node.
package com.intellij.ui.tree

import javax.swing.tree.TreePath

fun interface TreeVisitor {
  enum class Action { CONTINUE, INTERRUPT, SKIP_CHILDREN }

  fun visit(path: TreePath): Action

  /** Finds the node whose path, each node turned into a value by [converter], equals [path]; the root is left out if [ignoreRoot], and a null [path] finds the root. */
  class ByTreePath<T>(private val ignoreRoot: Boolean, private val path: TreePath?, private val converter: (Any?) -> T) : TreeVisitor {
    override fun visit(path: TreePath): Action {
      if (this.path == null) return Action.INTERRUPT
      val depth = if (ignoreRoot) path.pathCount - 1 else path.pathCount
      if (depth == 0) return Action.CONTINUE
      // The walk enters only matching nodes, so the parents already match.
      if (depth > this.path.pathCount || converter(path.lastPathComponent) != this.path.getPathComponent(depth - 1)) {
        return Action.SKIP_CHILDREN
      }
      return if (depth == this.path.pathCount) Action.INTERRUPT else Action.CONTINUE
    }
  }
}
