package com.intellij.profiler.ui.grouping

/** A rule that folds parts of a call tree for display. */
interface GroupingRule {
  /** What to show in place of [node]: the node itself, or a group folding it with its callees. */
  fun apply(node: CallTreeNode): CallTreeNode

  companion object {
    /**
     * Folds the chain that starts at [node] and goes on to a node's only callee while [canFold]
     * holds for the node and its callee, into one group carrying the last node's callees. A chain
     * of one node is left as it is.
     */
    fun foldChain(node: CallTreeNode, canFold: (CallTreeNode, CallTreeNode) -> Boolean): CallTreeNode {
      var last = node
      var frames = node.frames
      while (last.children.size == 1) {
        val next = last.children.values.first()
        if (!canFold(last, next)) break
        last = next
        frames += next.frames
      }
      if (last === node) return node
      val group = CallTreeNode(last.call, node.name, frames, last.lastName)
      group.count = node.count
      group.children.putAll(last.children)
      return group
    }
  }
}
