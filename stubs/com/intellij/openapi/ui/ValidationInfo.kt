// Stand-in for the host IDE's ValidationInfo: a dialog input error and the component it is about.
package com.intellij.openapi.ui

import javax.swing.JComponent

class ValidationInfo(val message: String, val component: JComponent? = null)
