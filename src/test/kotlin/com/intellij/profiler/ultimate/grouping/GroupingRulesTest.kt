/*
 * Checks how grouping rules fold a chain of single-callee calls into one labelled node, which
 * keeps the top count and the callees below the chain. The add helper gives each child the same
 * name in all three slots.
 */
package com.intellij.profiler.ultimate.grouping

import com.intellij.profiler.ui.grouping.CallTreeNode
import com.intellij.profiler.ui.grouping.EffectivelyOneChildGroupingRule
import com.intellij.profiler.ui.grouping.FiltersBasedGroupingRule
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class GroupingRulesTest {
  private fun CallTreeNode.add(name: String, count: Long) = child(name, name, name).also { it.count = count }

  @Test
  fun `chains fold while each call has one callee, within each rule's frames`() {
    // main(10) -> Method.invoke(10) -> reflect.X.invoke(10, 2 of its own) -> LambdaForm.call(8) -> Work.run(8) -> f(5), g(3)
    val main = CallTreeNode("main", "app.Main.main").apply { count = 10 }
    val invoke = main.add("java.lang.reflect.Method.invoke", 10)
    val run = invoke.add("jdk.internal.reflect.X.invoke", 10).add("java.lang.invoke.LambdaForm.call", 8).add("app.Work.run", 8)
    run.add("app.Work.f", 5)
    run.add("app.Work.g", 3)

    // X.invoke has 10 samples but its callee has 8, so its own 2 end the fold there: three frames,
    // count 10, and LambdaForm.call as the only child.
    val all = EffectivelyOneChildGroupingRule.create().apply(main)
    assertEquals("[3 frames] app.Main.main \u2026 jdk.internal.reflect.X.invoke", all.label)
    assertEquals(10L to listOf("java.lang.invoke.LambdaForm.call"), all.count to all.children.keys.toList())

    // main lies outside this rule's frames, so the same node comes back unfolded; starting from
    // invoke, the rule folds the two reflection frames.
    assertSame(main, JavaFilteredEffectivelyOneChildGroupingRule().apply(main))
    assertEquals("[2 frames] java.lang.reflect.Method.invoke \u2026 jdk.internal.reflect.X.invoke",
                 JavaFilteredEffectivelyOneChildGroupingRule().apply(invoke).label)
    // run has two callees, so nothing folds.
    assertSame(run, EffectivelyOneChildGroupingRule.create().apply(run))

    // Filters fold matching frames whatever their own samples.
    val filtered = FiltersBasedGroupingRule().apply(invoke)
    assertEquals("[3 frames] java.lang.reflect.Method.invoke \u2026 java.lang.invoke.LambdaForm.call", filtered.label)
    assertEquals(listOf("app.Work.run"), filtered.children.keys.toList())
  }
}
