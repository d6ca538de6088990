package com.intellij.profiler.ultimate.async.configurations

import com.intellij.util.xmlb.annotations.Attribute

/** The general async profiler configuration: CPU and allocation samples. */
class AsyncProfilerConfigurationState : AsyncProfilerConfigurationStateBase() {
  override val bundledAsyncProfilerVersion: String get() = bundledAgentVersion

  @get:Attribute
  override var agentOptionsString: String? by string("event=cpu,alloc")
}
