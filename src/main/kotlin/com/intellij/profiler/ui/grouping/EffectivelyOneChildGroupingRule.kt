package com.intellij.profiler.ui.grouping

/**
 * Folds a chain of calls where each call spends all its samples in its only callee (it has
 * effectively one child) into one group; [canFold] tells which calls may be folded.
 */
open class EffectivelyOneChildGroupingRule(private val canFold: (CallTreeNode) -> Boolean) : GroupingRule {
  override fun apply(node: CallTreeNode): CallTreeNode =
    if (canFold(node)) GroupingRule.foldChain(node) { current, next -> current.selfCount == 0L && canFold(next) } else node

  companion object {
    fun create(): EffectivelyOneChildGroupingRule = EffectivelyOneChildGroupingRule { true }
  }
}
