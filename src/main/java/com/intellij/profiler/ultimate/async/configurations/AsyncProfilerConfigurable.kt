/*
 * Provides the settings page for one async profiler configuration state. The page edits the agent
 * options text, the agent path and the native-calls choice. The first two are held in Swing fields
 * created from the state, and the third in a local variable bound to a checkbox. Nothing is
 * written back until apply; the modified check compares all three against the state, and reset
 * copies the state back into the controls.
 */
package com.intellij.profiler.ultimate.async.configurations

import com.intellij.openapi.fileChooser.FileChooserDescriptorFactory
import com.intellij.openapi.options.BoundConfigurable
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.TextBrowseFolderListener
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.profiler.ultimate.profilerMessage
import com.intellij.ui.components.JBCheckBox
import com.intellij.ui.components.JBTextField
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.bindSelected
import com.intellij.ui.dsl.builder.panel

@Suppress("UnstableApiUsage")
class AsyncProfilerConfigurable(private val options: AsyncProfilerConfigurationStateBase)
  : BoundConfigurable("") {

  /**
   * An empty path field means the bundled agent, because the state's agentOptions treats a null or
   * empty path as bundled. The placeholder text therefore names the bundled version.
   */
  private val asyncAgentPath = TextFieldWithBrowseButton.NoPathCompletion().apply {
    val descriptor = FileChooserDescriptorFactory.createSingleFileDescriptor()
    addBrowseFolderListener(TextBrowseFolderListener(descriptor))
    val textField = textField
    if (textField is JBTextField) {
      textField.emptyText.setText(
        profilerMessage("settings.async.profiler.bundled.version", options.bundledAsyncProfilerVersion)
      )
    }
    val agentPath = options.agentPath
    // A stored path is copied in only when it is non-empty, so an unset path keeps the field blank
    // and the placeholder stays visible.
    if (!agentPath.isNullOrEmpty()) {
      textField.text = agentPath
    }
  }
  private val asyncAgentOptions = JBTextField(options.agentOptionsString)

  override fun createPanel(): DialogPanel {
    // The checkbox edits this local copy rather than the state, so the state stays unchanged until
    // onApply.
    var collectNativeCalls = options.collectNativeCalls
    var collectNativeCallsCb: Cell<JBCheckBox>? = null

    return panel {
      row(profilerMessage("settings.async.profiler.agent.options")) { cell(asyncAgentOptions).align(AlignX.FILL) }
      row(profilerMessage("settings.async.profiler.agent")) { cell(asyncAgentPath).align(AlignX.FILL) }
      row {
        comment(profilerMessage("settings.async.profiler.show.native.calls.gentle.warning"))
      }
      row {
        collectNativeCallsCb = checkBox(profilerMessage("settings.async.profiler.show.native.calls"))
          .bindSelected({ collectNativeCalls }, { collectNativeCalls = it })
      }
      // A null stored path is compared as "", so a blank field over an unset path does not count
      // as modified.
      onIsModified { asyncAgentOptions.text != options.agentOptionsString || asyncAgentPath.text != options.agentPath.orEmpty() || collectNativeCalls != options.collectNativeCalls }
      onApply {
        options.agentOptionsString = asyncAgentOptions.text
        // An empty field is stored as "" rather than null; agentOptions handles both the same way.
        options.agentPath = asyncAgentPath.text
        options.collectNativeCalls = collectNativeCalls
      }
      onReset {
        asyncAgentOptions.text = options.agentOptionsString
        asyncAgentPath.text = options.agentPath
        // The checkbox is set straight from the state here; the local collectNativeCalls copy is
        // not reassigned in this block.
        collectNativeCallsCb?.component?.isSelected = options.collectNativeCalls
      }
    }
  }
}
