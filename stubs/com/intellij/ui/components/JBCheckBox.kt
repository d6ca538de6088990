// Stand-in for the host IDE's JBCheckBox: a plain Swing check box.
package com.intellij.ui.components

import javax.swing.JCheckBox

open class JBCheckBox(text: String? = null, selected: Boolean = false) : JCheckBox(text, selected)
