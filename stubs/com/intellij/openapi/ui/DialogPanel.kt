// Stand-in for the host IDE's DialogPanel: a Swing panel with the modified/apply/reset callbacks of its bound fields.
package com.intellij.openapi.ui

import java.awt.GridBagLayout
import javax.swing.JPanel

class DialogPanel : JPanel(GridBagLayout()) {
  val isModifiedCallbacks = mutableListOf<() -> Boolean>()
  val applyCallbacks = mutableListOf<() -> Unit>()
  val resetCallbacks = mutableListOf<() -> Unit>()

  fun isModified(): Boolean = isModifiedCallbacks.any { it() }

  /** Runs the callbacks in the order they were registered. */
  fun apply() = applyCallbacks.forEach { it() }

  fun reset() = resetCallbacks.forEach { it() }
}
