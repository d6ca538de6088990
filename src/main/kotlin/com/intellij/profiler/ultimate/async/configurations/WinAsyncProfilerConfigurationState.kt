package com.intellij.profiler.ultimate.async.configurations

import com.intellij.util.xmlb.annotations.Attribute

/** Async profiler configuration of a Windows target, sampling CPU every 10 ms. */
class WinAsyncProfilerConfigurationState : AsyncProfilerConfigurationStateBase() {
  override val bundledAsyncProfilerVersion: String get() = bundledAgentVersion

  @get:Attribute
  override var agentOptionsString: String? by string("event=cpu,interval=10ms")
}
