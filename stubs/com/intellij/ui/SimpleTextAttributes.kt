// Stand-in for the host IDE's SimpleTextAttributes: the style of a text fragment.
package com.intellij.ui

import java.awt.Color

class SimpleTextAttributes(val fgColor: Color?) {
  companion object {
    @JvmField val GRAYED_ATTRIBUTES = SimpleTextAttributes(Color.GRAY)
  }
}
