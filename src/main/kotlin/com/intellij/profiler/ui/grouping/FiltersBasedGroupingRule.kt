package com.intellij.profiler.ui.grouping

/**
 * Folds a chain of calls that all match one of [filters] (name prefixes; by default the JDK's
 * reflection and method-handle plumbing) into one group.
 */
class FiltersBasedGroupingRule(private val filters: List<String> = DEFAULT_FILTERS) : GroupingRule {
  private fun matches(node: CallTreeNode) = filters.any { node.name.startsWith(it) }

  override fun apply(node: CallTreeNode): CallTreeNode =
    if (matches(node)) GroupingRule.foldChain(node) { _, next -> matches(next) } else node

  companion object {
    val DEFAULT_FILTERS = listOf("java.lang.reflect.", "jdk.internal.reflect.", "sun.reflect.", "java.lang.invoke.")
  }
}
