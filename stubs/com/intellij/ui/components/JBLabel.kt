// Stand-in for the host IDE's JBLabel: a Swing label.
package com.intellij.ui.components

import javax.swing.JLabel

open class JBLabel(text: String = "") : JLabel(text)
