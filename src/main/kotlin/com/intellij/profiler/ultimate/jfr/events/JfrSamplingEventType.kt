package com.intellij.profiler.ultimate.jfr.events

import com.intellij.profiler.ui.grouping.CallTreeNode

/**
 * One kind of sampled stacks: its [title] and its call tree of JFRMethodCalls with sample counts.
 * [sampleIntervalMs] is the time one sample stands for, when the recording tells it.
 */
class JfrSamplingEventType(val title: String, val root: CallTreeNode, val sampleIntervalMs: Long?)
