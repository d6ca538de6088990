/*
 * Checks the async profiler settings page: its fields are filled from the state, isModified
 * compares them with it, apply writes them back and reset restores them.
 */
package com.intellij.profiler.ultimate.async.configurations

import com.intellij.ui.components.JBCheckBox
import com.intellij.ui.components.JBTextField
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.Component
import java.awt.Container

class AsyncProfilerConfigurableTest {
  /**
   * The component itself comes first, then its descendants depth-first.
   */
  private fun Component.all(): List<Component> = listOf(this) + ((this as? Container)?.components.orEmpty().flatMap { it.all() })

  private inline fun <reified T> Component.find(): List<T> = all().filterIsInstance<T>()

  @Test
  fun settingsPageEditedAppliedAndReset() {
    val state = AsyncProfilerConfigurationStateBase.create("AsyncProfilerConfiguration", "Async")
    val page = AsyncProfilerConfigurable(state)
    val panel = page.createComponent()
    // The destructuring relies on the options field coming before the path field in that order.
    val (optionsField, pathField) = panel.find<JBTextField>()
    val nativeCalls = panel.find<JBCheckBox>().single()
    assertEquals(state.agentOptionsString, optionsField.text)
    // The path field's placeholder text mentions the bundled profiler version.
    assertTrue(pathField.emptyText.text.contains(state.bundledAsyncProfilerVersion))
    assertFalse(page.isModified())

    optionsField.text = "event=wall"
    pathField.text = "/opt/libasyncProfiler.so"
    assertTrue(page.isModified())
    page.apply()
    assertEquals("event=wall", state.agentOptionsString)
    assertEquals("/opt/libasyncProfiler.so", state.agentPath)
    assertFalse(page.isModified())

    optionsField.text = "event=cpu"
    pathField.text = ""
    page.reset()
    // reset takes its values from the state as last applied, not from the earlier edits.
    assertEquals("event=wall", optionsField.text)
    assertEquals("/opt/libasyncProfiler.so", pathField.text)
    assertFalse(page.isModified())
  }

  @Test
  fun nativeCallsToggleIsSavedOnlyOnApply() {
    val state = AsyncProfilerConfigurationStateBase.create("AsyncProfilerCPUConfiguration", "CPU", path = "/opt/a.so")
    val page = AsyncProfilerConfigurable(state)
    val nativeCalls = page.createComponent().find<JBCheckBox>().single()
    // Although createComponent is called a second time, the check box from the first call still
    // counts for isModified, reset and apply below.
    assertEquals("/opt/a.so", page.createComponent().find<JBTextField>()[1].text)
    nativeCalls.isSelected = true
    assertTrue(page.isModified())
    // Until apply, the state keeps its old value.
    assertFalse(state.collectNativeCalls)
    page.reset()
    assertFalse(nativeCalls.isSelected)
    nativeCalls.isSelected = true
    page.apply()
    assertTrue(state.collectNativeCalls)
    assertFalse(page.isModified())
  }
}
