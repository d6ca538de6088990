// Stand-in for the host IDE's TreeUtil: walks a tree model and expands the node a visitor stops at.
package com.intellij.util.ui.tree

import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.TreeVisitor
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.tree.TreePath

private typealias Children = (Any, (List<Any>) -> Unit) -> Unit

object TreeUtil {
  /** Walks [tree]'s model depth first on the EDT, loading children as needed, and expands the path [visitor] stops at. */
  @JvmStatic
  fun promiseExpand(tree: JTree, visitor: TreeVisitor) {
    SwingUtilities.invokeLater {
      val model = tree.model
      val children: Children = if (model is AsyncTreeModel) model::whenChildrenLoaded
      else { node, then -> then(List(model.getChildCount(node)) { model.getChild(node, it) }) }
      visit(TreePath(model.root), visitor, children) { found -> found?.let { tree.expandPath(it) } }
    }
  }

  private fun visit(path: TreePath, visitor: TreeVisitor, children: Children, done: (TreePath?) -> Unit) {
    when (visitor.visit(path)) {
      TreeVisitor.Action.INTERRUPT -> done(path)
      TreeVisitor.Action.SKIP_CHILDREN -> done(null)
      TreeVisitor.Action.CONTINUE -> children(path.lastPathComponent) { visitFrom(path, it, 0, visitor, children, done) }
    }
  }

  private fun visitFrom(parent: TreePath, kids: List<Any>, i: Int, visitor: TreeVisitor, children: Children, done: (TreePath?) -> Unit) {
    if (i == kids.size) return done(null)
    visit(parent.pathByAddingChild(kids[i]), visitor, children) { it?.let(done) ?: visitFrom(parent, kids, i + 1, visitor, children, done) }
  }
}
