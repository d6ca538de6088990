/*
 * Holds the persisted async profiler settings shared by several configuration kinds and turns them
 * into agent options. The concrete type supplies the bundled version and the user option string,
 * while this base adds the agent path and the native-calls flag. The companion factory picks the
 * concrete state from a type id string.
 */
package com.intellij.profiler.ultimate.async.configurations

import com.intellij.execution.Platform
import com.intellij.profiler.ultimate.AbstractJavaProfilerConfigurationState
import com.intellij.profiler.ultimate.configurations.IntellijProfilerConfigurationState
import com.intellij.util.xmlb.annotations.Attribute

abstract class AsyncProfilerConfigurationStateBase : AbstractJavaProfilerConfigurationState() {

  abstract val bundledAsyncProfilerVersion: String

  @get:Attribute
  var agentPath: String? by string()

  abstract var agentOptionsString: String?

  var collectNativeCalls by property(false)

  /**
   * For example, options "interval=10ms", collectNativeCalls false and no path give settings
   * "jfr,interval=10ms,cstack=no" with the bundled agent.
   */
  open fun agentOptions(platform: Platform = Platform.current()): AgentOptions {
    val options = StringBuilder()

    options.append("jfr")

    val userOptions = agentOptionsString

    if (!userOptions.isNullOrEmpty())
      options.append(",$userOptions")

    // The check is a substring match, so a user-supplied cstack=no is not added a second time.
    if (!collectNativeCalls && userOptions?.contains(CSTACK_NO_OPTION) != true)
      options.append(",$CSTACK_NO_OPTION")

    // the bundled agent is used when no custom agent path is set
    return AgentOptions(options.toString(), agentPath.isNullOrEmpty())
  }


  @Suppress("TestOnly")
  companion object {

    private const val CSTACK_NO_OPTION = "cstack=no"

    fun create(typeId: String,
               name: String,
               agentOptions: String? = null,
               path: String? = null): AsyncProfilerConfigurationStateBase {
      // Unknown ids throw IllegalArgumentException instead of returning a default state.
      val state = when (typeId) {
        "IntellijProfilerConfiguration" -> IntellijProfilerConfigurationState()
        "AsyncProfilerCPUConfiguration" -> AsyncProfilerCPUConfigurationState()
        "AsyncProfilerMemoryConfiguration" -> AsyncProfilerMemoryConfigurationState()
        "WinAsyncProfilerConfigurationType" -> WinAsyncProfilerConfigurationState()
        "AsyncProfilerConfiguration" -> AsyncProfilerConfigurationState()
        else -> throw IllegalArgumentException("unknown type id: $typeId")
      }
      state.displayName = name
      // Null arguments leave the new state's own defaults untouched.
      if (agentOptions != null) {
        state.agentOptionsString = agentOptions
      }
      if (path != null) {
        state.agentPath = path
      }
      return state
    }
  }
}
