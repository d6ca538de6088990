// Stand-in for the host IDE's BoundConfigurable: a settings page whose state lives in the panel that createPanel builds.
package com.intellij.openapi.options

import com.intellij.openapi.ui.DialogPanel

abstract class BoundConfigurable(@Suppress("UNUSED_PARAMETER") displayName: String) {
  private var panel: DialogPanel? = null

  abstract fun createPanel(): DialogPanel

  /** The page's component, built once; the host shows it in the settings dialog. */
  fun createComponent(): DialogPanel = panel ?: createPanel().also { panel = it }

  fun isModified(): Boolean = panel?.isModified() ?: false

  fun apply() {
    panel?.apply()
  }

  fun reset() {
    panel?.reset()
  }
}
