/*
 * Maps JFR event type identifiers to the call-tree group their stacks join. The reader calls find
 * to choose which events to collect; unknown identifiers give null.
 */
package com.intellij.profiler.ultimate.jfr.events

/** The recording's event types whose stacks the profiler shows, by their JFR identifiers. */
enum class JfrEvent(val id: String, val group: JfrEventGroup) {
  EXECUTION_SAMPLE("jdk.ExecutionSample", JfrEventGroup.CPU),
  WALL_CLOCK_SAMPLE("profiler.WallClockSample", JfrEventGroup.WALL_CLOCK),
  /**
   * Native method samples join the wall-clock group, so that tree also covers threads running
   * native code.
   */
  NATIVE_METHOD_SAMPLE("jdk.NativeMethodSample", JfrEventGroup.WALL_CLOCK),
  ALLOCATION_IN_NEW_TLAB("jdk.ObjectAllocationInNewTLAB", JfrEventGroup.ALLOCATIONS),
  ALLOCATION_OUTSIDE_TLAB("jdk.ObjectAllocationOutsideTLAB", JfrEventGroup.ALLOCATIONS),
  ALLOCATION_SAMPLE("jdk.ObjectAllocationSample", JfrEventGroup.ALLOCATIONS),
  MONITOR_ENTER("jdk.JavaMonitorEnter", JfrEventGroup.LOCKS),
  THREAD_PARK("jdk.ThreadPark", JfrEventGroup.LOCKS);

  companion object {
    private val byId = entries.associateBy { it.id }

    fun find(id: String): JfrEvent? = byId[id]
  }
}
