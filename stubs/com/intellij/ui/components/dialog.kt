// Stand-in for the host IDE's com.intellij.ui.components.dialog: builds an OK/Cancel dialog around a panel.
package com.intellij.ui.components

import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.ui.ValidationInfo
import javax.swing.JComponent

fun dialog(title: String, panel: JComponent, focusedComponent: JComponent? = null,
           ok: (() -> List<ValidationInfo>?)? = null): DialogWrapper = DialogWrapper(title, panel) { ok?.invoke() }
