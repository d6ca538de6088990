// Stand-in for the host IDE's StatusText: only the default text attributes.
package com.intellij.util.ui

import com.intellij.ui.SimpleTextAttributes

object StatusText {
  @JvmField val DEFAULT_ATTRIBUTES = SimpleTextAttributes.GRAYED_ATTRIBUTES
}
