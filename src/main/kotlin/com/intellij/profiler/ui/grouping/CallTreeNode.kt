package com.intellij.profiler.ui.grouping

/**
 * A node of a sampled call tree: the [call] it stands for (null at the root), how many samples
 * passed through it ([count]), and its callees by key. A group folds [frames] calls, from [name]
 * down to [lastName].
 */
class CallTreeNode(val call: Any?, val name: String, val frames: Int = 1, val lastName: String = name) {
  var count: Long = 0
  val children: MutableMap<Any, CallTreeNode> = LinkedHashMap()

  /** The samples that stopped in this node rather than in a callee. */
  val selfCount: Long get() = count - children.values.sumOf { it.count }

  fun child(key: Any, call: Any, name: String): CallTreeNode = children.getOrPut(key) { CallTreeNode(call, name) }

  val label: String get() = if (frames == 1) name else "[$frames frames] $name \u2026 $lastName"
}
