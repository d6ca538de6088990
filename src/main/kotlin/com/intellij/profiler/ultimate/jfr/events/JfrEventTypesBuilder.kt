package com.intellij.profiler.ultimate.jfr.events

import com.intellij.profiler.ui.grouping.CallTreeNode
import com.intellij.profiler.ultimate.jfr.JFRMethodCall
import com.intellij.profiler.ultimate.jfr.MultipleStepsProgressTracker
import com.intellij.profiler.ultimate.model.BaseJavaMethodCall
import com.intellij.profiler.ultimate.profilerMessage
import org.openjdk.jmc.common.IMCFrame
import org.openjdk.jmc.common.IMCStackTrace
import org.openjdk.jmc.common.unit.IQuantity
import org.openjdk.jmc.flightrecorder.parser.ValueField

/** Collects the stacks of one [group]'s events while the recording is parsed, and builds its call tree. */
class JfrEventTypesBuilder(private val group: JfrEventGroup) {
  private val stackTraceIndex = HashMap<JfrEvent, Int>()
  private val samplesIndex = HashMap<JfrEvent, Int>()
  private val stacks = HashMap<IMCStackTrace?, Long>()

  /** The number of samples added: one an event, or as many as its `samples` field tells. */
  var size: Long = 0
    private set

  /** Every distinct frame of the added stacks. */
  val allFrames: Set<IMCFrame> get() = stacks.keys.flatMapTo(HashSet()) { it?.frames.orEmpty() }

  fun setDataStructure(event: JfrEvent, dataStructure: List<ValueField>) {
    stackTraceIndex[event] = dataStructure.indexOfFirst { it.identifier == STACK_TRACE_FIELD }
    // The async profiler writes a run of equal wall-clock samples of an idle thread as one event.
    samplesIndex[event] = dataStructure.indexOfFirst { it.identifier == SAMPLES_FIELD }
  }

  fun addEvent(event: JfrEvent, values: Array<Any>) {
    val index = stackTraceIndex[event] ?: return
    val samples = when (val value = values.getOrNull(samplesIndex.getValue(event))) {
      is IQuantity -> value.longValue()
      is Number -> value.toLong()
      else -> 1
    }
    stacks.merge(values.getOrNull(index) as? IMCStackTrace, samples, Long::plus)
    size += samples
  }

  /**
   * The call tree, root first: frames are replaced through [resolvedFrames], native frames are
   * left out when [ignoreNativeStacks]; wall-clock samples stand for [wallClockIntervalMs] each.
   */
  fun create(progressTracker: MultipleStepsProgressTracker, resolvedFrames: Map<IMCFrame, IMCFrame>,
             ignoreNativeStacks: Boolean, wallClockIntervalMs: Long?): List<JfrSamplingEventType> {
    val root = CallTreeNode(null, profilerMessage("jfr.call.tree.all.threads"))
    for ((stack, count) in stacks) {
      progressTracker.checkCanceled()
      root.count += count
      var node = root
      for (original in stack?.frames.orEmpty().asReversed()) {
        val frame = resolvedFrames[original] ?: original
        if (ignoreNativeStacks && frame.type in NATIVE_TYPES) continue
        val call = JFRMethodCall(frame, BaseJavaMethodCall.argumentTypesOf(frame.method.formalDescriptor))
        val name = call.fullName()
        node = node.child(name, call, name)
        node.count += count
      }
      progressTracker.addProgress(count)
    }
    val interval = if (group == JfrEventGroup.WALL_CLOCK) wallClockIntervalMs else null
    return listOf(JfrSamplingEventType(group.title, root, interval))
  }

  private companion object {
    const val STACK_TRACE_FIELD = "stackTrace"
    const val SAMPLES_FIELD = "samples"
    val NATIVE_TYPES = setOf(IMCFrame.Type.NATIVE, IMCFrame.Type.CPP, IMCFrame.Type.KERNEL)
  }
}
