// Stand-in for the host IDE's AsyncTreeModel: asks the given model for children on a background thread and shows them on the EDT.
package com.intellij.ui.tree

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.swing.SwingUtilities
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

/** Its state is read and changed on the EDT only; a change the wrapped model reports is loaded anew, then shown. */
class AsyncTreeModel(private val model: TreeModel, private val showLoadingNode: Boolean, parent: Disposable) : TreeModel {
  private val loadingNode = "loading..."
  private val children = HashMap<Any, List<Any>>()
  private val parents = HashMap<Any, Any>()
  private val waiting = HashMap<Any, MutableList<(List<Any>) -> Unit>>()
  private val lastLoad = ConcurrentHashMap<Any, Int>()
  private val listeners = CopyOnWriteArrayList<TreeModelListener>()
  private val executor = Executors.newSingleThreadExecutor { Thread(it, "AsyncTreeModel").apply { isDaemon = true } }

  private val modelListener = object : TreeModelListener {
    override fun treeNodesChanged(e: TreeModelEvent) = treeStructureChanged(e)
    override fun treeNodesInserted(e: TreeModelEvent) = treeStructureChanged(e)
    override fun treeNodesRemoved(e: TreeModelEvent) = treeStructureChanged(e)
    override fun treeStructureChanged(e: TreeModelEvent) = load(e.treePath.lastPathComponent)
  }

  init {
    model.addTreeModelListener(modelListener)
    Disposer.register(parent) {
      model.removeTreeModelListener(modelListener)
      executor.shutdownNow()
    }
  }

  override fun getRoot(): Any? = model.root
  override fun getChild(parent: Any, index: Int): Any? = childrenOf(parent).getOrNull(index)
  override fun getChildCount(parent: Any): Int = childrenOf(parent).size
  override fun isLeaf(node: Any): Boolean = node === loadingNode || model.isLeaf(node)
  override fun getIndexOfChild(parent: Any?, child: Any?): Int = parent?.let { childrenOf(it).indexOf(child) } ?: -1
  override fun valueForPathChanged(path: TreePath, newValue: Any?) = model.valueForPathChanged(path, newValue)
  override fun addTreeModelListener(l: TreeModelListener) { listeners.add(l) }
  override fun removeTreeModelListener(l: TreeModelListener) { listeners.remove(l) }

  /** Calls [action] with the children of [parent] on the EDT, once they are loaded. */
  fun whenChildrenLoaded(parent: Any, action: (List<Any>) -> Unit) {
    children[parent]?.let { return action(it) }
    val first = parent !in waiting
    waiting.getOrPut(parent) { ArrayList() }.add(action)
    if (first) load(parent)
  }

  private fun childrenOf(parent: Any): List<Any> = children[parent] ?: if (parent === loadingNode) emptyList() else {
    if (parent !in waiting) whenChildrenLoaded(parent) {}
    if (showLoadingNode) listOf(loadingNode) else emptyList()
  }

  private fun load(parent: Any) {
    val id = lastLoad.merge(parent, 1, Int::plus)
    executor.execute { loaded(parent, id, List(model.getChildCount(parent)) { model.getChild(parent, it) }) }
  }

  private fun loaded(parent: Any, id: Int?, loaded: List<Any>) = SwingUtilities.invokeLater {
    // A load that a later one overtook shows nothing: its listing may miss the change that started the later one.
    if (lastLoad[parent] == id) {
      children.remove(parent)?.forEach(::forget)
      loaded.forEach { parents[it] = parent }
      children[parent] = loaded
      // In the order they were added, so that the tree has taken the change before later listeners look at it.
      val event = TreeModelEvent(this, pathOf(parent))
      listeners.forEach { it.treeStructureChanged(event) }
      waiting.remove(parent)?.forEach { it(loaded) }
    }
  }

  private fun forget(node: Any) {
    parents.remove(node)
    children.remove(node)?.forEach(::forget)
  }

  private fun pathOf(node: Any): TreePath = parents[node]?.let { pathOf(it).pathByAddingChild(node) } ?: TreePath(node)
}
