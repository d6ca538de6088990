/*
 * Builds the Swing view of a parsed recording: one scrolled JTree tab per sampling type, then a
 * table of event counts. toTreeNode recurses down each call tree and applies the grouping rules to
 * every node before labelling it.
 */
package com.intellij.profiler.ultimate.jfr.ui

import com.intellij.openapi.Disposable
import com.intellij.openapi.project.Project
import com.intellij.profiler.ui.grouping.CallTreeNode
import com.intellij.profiler.ui.grouping.GroupingRule
import com.intellij.profiler.ultimate.jfr.events.JfrSamplingEventType
import com.intellij.profiler.ultimate.jfr.jmc.StreamModel
import com.intellij.profiler.ultimate.profilerMessage
import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.JTabbedPane
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.tree.DefaultMutableTreeNode

/**
 * The recording's view: a tab per sampling type with its call tree (sample counts, parts folded by
 * [groupingRules] in order), and a tab counting all events by type.
 */
fun createJFRDumpView(project: Project, parent: Disposable, allEvents: StreamModel,
                      samplingEventTypes: List<JfrSamplingEventType>, groupingRules: List<GroupingRule>): JComponent {
  val tabs = JTabbedPane()
  for (type in samplingEventTypes) {
    val tree = JTree(toTreeNode(type.root, type, groupingRules))
    tabs.addTab(type.title, JScrollPane(tree))
  }
  // Each non-empty item iterable gives one row, sorted by count with the largest first.
  val counts = allEvents.items.filter { it.hasItems() }.map { arrayOf<Any>(it.type.name, it.itemCount) }
    .sortedByDescending { it[1] as Long }.toTypedArray()
  val columns = arrayOf<Any>(profilerMessage("jfr.events.column.type"), profilerMessage("jfr.events.column.count"))
  tabs.addTab(profilerMessage("jfr.events.all"), JScrollPane(JTable(counts, columns)))
  return tabs
}

internal fun toTreeNode(node: CallTreeNode, type: JfrSamplingEventType, rules: List<GroupingRule>): DefaultMutableTreeNode {
  // Rules apply in list order, each to the previous result, so a later rule sees what an earlier
  // one folded.
  val shown = rules.fold(node) { current, rule -> rule.apply(current) }
  // Time appears only when the type has an interval: 250 samples at 10 gives 2500. Otherwise the
  // time part is left blank.
  val time = type.sampleIntervalMs?.let { profilerMessage("jfr.call.tree.time", shown.count * it) }.orEmpty()
  val treeNode = DefaultMutableTreeNode(profilerMessage("jfr.call.tree.node", shown.label, shown.count, time))
  shown.children.values.sortedByDescending { it.count }.forEach { treeNode.add(toTreeNode(it, type, rules)) }
  return treeNode
}
