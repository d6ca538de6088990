/*
 * Default agent options sample allocations only; the reported version is that of the bundled
 * agent.
 */
package com.intellij.profiler.ultimate.async.configurations

import com.intellij.util.xmlb.annotations.Attribute

/** Async profiler configuration sampling allocations. */
class AsyncProfilerMemoryConfigurationState : AsyncProfilerConfigurationStateBase() {
  /**
   * Resolved lazily once and shared with the other async profiler configurations.
   */
  override val bundledAsyncProfilerVersion: String get() = bundledAgentVersion

  @get:Attribute
  override var agentOptionsString: String? by string("event=alloc")
}
