// Stand-in for the host IDE's onceWhenTreeChanged: runs a listener at the tree model's next change only.
package com.intellij.openapi.observable.util

import javax.swing.JTree
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener

fun JTree.onceWhenTreeChanged(listener: () -> Unit) {
  val treeModel = model
  treeModel.addTreeModelListener(object : TreeModelListener {
    override fun treeNodesChanged(e: TreeModelEvent) = changed()
    override fun treeNodesInserted(e: TreeModelEvent) = changed()
    override fun treeNodesRemoved(e: TreeModelEvent) = changed()
    override fun treeStructureChanged(e: TreeModelEvent) = changed()

    private fun changed() {
      treeModel.removeTreeModelListener(this)
      listener()
    }
  })
}
