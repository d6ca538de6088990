// Stand-in for the host IDE's SimpleColoredComponent: a label built from appended text fragments.
package com.intellij.ui

import javax.swing.JLabel

open class SimpleColoredComponent : JLabel() {
  fun append(fragment: String, attributes: SimpleTextAttributes) {
    text += fragment
    attributes.fgColor?.let { foreground = it }
  }

  fun clear() {
    text = ""
  }
}
