/*
 * Checks how agent options become the agent's argument string and how configuration states derive
 * those options. The two system properties that act as registry keys are cleared after every test,
 * so a value set in one test cannot leak into the next.
 */
package com.intellij.profiler.ultimate.async.configurations

import com.intellij.profiler.ultimate.async.configurations.AsyncProfilerConfigurationStateBase.Companion.create
import com.intellij.profiler.ultimate.configurations.IntellijProfilerConfigurationState
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.io.File

class AgentOptionsTest {
  @AfterEach
  fun clearRegistry() {
    System.clearProperty("idea.profiler.kotlin.inline")
    System.clearProperty("idea.profiler.attach.kotlin.inline")
  }

  @Test
  fun agentArgsStartWithSettingsAndFile() {
    val file = File("cpu.jfr")
    // The arguments are "start", then the options, then the dump file as an absolute path.
    assertEquals("start,jfr,cstack=no,file=${file.absolutePath}", AgentOptions("jfr,cstack=no", true).agentArgs(false, file))
    // Empty options add no separator, and without a file there is no file= part.
    assertEquals("start", AgentOptions("", true).agentArgs(true))
  }

  @Test
  fun registryKeysTurnKotlinInlineOffForTheBundledAgentOnly() {
    // The boolean passed to agentArgs picks the property: true reads the attach key and false
    // reads the other. kotlininline=false is added only when the AgentOptions' second argument is
    // true.
    System.setProperty("idea.profiler.attach.kotlin.inline", "false")
    assertEquals("start,jfr,kotlininline=false", AgentOptions("jfr", true).agentArgs(true))
    assertEquals("start,jfr", AgentOptions("jfr", true).agentArgs(false))
    System.setProperty("idea.profiler.kotlin.inline", "false")
    assertEquals("start,jfr,kotlininline=false", AgentOptions("jfr", true).agentArgs(false))
    assertEquals("start,jfr", AgentOptions("jfr", false).agentArgs(true))
  }

  @Test
  fun agentOptionsOfTheState() {
    val state = create("AsyncProfilerCPUConfiguration", "CPU", "interval=5ms")
    // The options get a "jfr" prefix and, for this state, cstack=no at the end.
    assertEquals(AgentOptions("jfr,interval=5ms,cstack=no", true), state.agentOptions())
    state.collectNativeCalls = true
    state.agentPath = "/opt/async/libasyncProfiler.so"
    // Turning on native calls and setting an agent path drops cstack=no and clears the second
    // flag.
    assertEquals(AgentOptions("jfr,interval=5ms", false), state.agentOptions())
  }

  @Test
  fun cstackNoIsAddedOnceAndNullOptionsLeaveJfr() {
    // A cstack=no already in the options is not added a second time.
    assertEquals(AgentOptions("jfr,event=cpu,cstack=no", true), create("AsyncProfilerConfiguration", "A", "event=cpu,cstack=no").agentOptions())
    val state = create("AsyncProfilerMemoryConfiguration", "M")
    state.agentOptionsString = null
    // Null options leave only the prefix and cstack=no.
    assertEquals(AgentOptions("jfr,cstack=no", true), state.agentOptions())
  }

  @Test
  fun createEveryTypeId() {
    mapOf(
      "IntellijProfilerConfiguration" to IntellijProfilerConfigurationState::class,
      "AsyncProfilerCPUConfiguration" to AsyncProfilerCPUConfigurationState::class,
      "AsyncProfilerMemoryConfiguration" to AsyncProfilerMemoryConfigurationState::class,
      "WinAsyncProfilerConfigurationType" to WinAsyncProfilerConfigurationState::class,
      "AsyncProfilerConfiguration" to AsyncProfilerConfigurationState::class,
    ).forEach { (typeId, type) ->
      val state = create(typeId, "profile $typeId", path = "/opt/agent.so")
      assertEquals(type, state::class)
      assertEquals("profile $typeId", state.displayName)
      assertEquals("/opt/agent.so", state.agentPath)
      // Each state keeps the default options of its own type.
      assertEquals(type.java.getDeclaredConstructor().newInstance().agentOptionsString, state.agentOptionsString)
      assertEquals("4.6", state.bundledAsyncProfilerVersion)
    }
    assertThrows<IllegalArgumentException> { create("JFRConfiguration", "JFR") }
  }
}
