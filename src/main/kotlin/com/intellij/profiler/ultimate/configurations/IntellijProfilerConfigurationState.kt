package com.intellij.profiler.ultimate.configurations

import com.intellij.profiler.ultimate.async.configurations.AsyncProfilerConfigurationStateBase
import com.intellij.profiler.ultimate.async.configurations.bundledAgentVersion
import com.intellij.util.xmlb.annotations.Attribute

/** The IDE's own profiler configuration: CPU samples every 10 ms and allocations, over the bundled async profiler. */
class IntellijProfilerConfigurationState : AsyncProfilerConfigurationStateBase() {
  override val bundledAsyncProfilerVersion: String get() = bundledAgentVersion

  @get:Attribute
  override var agentOptionsString: String? by string("event=cpu,alloc,interval=10ms")
}
