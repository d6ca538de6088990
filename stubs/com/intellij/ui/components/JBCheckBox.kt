// Stand-in for the host IDE's JBCheckBox: a plain Swing check box.
package com.intellij.ui.components

import javax.swing.JCheckBox

class JBCheckBox(text: String?) : JCheckBox(text)
