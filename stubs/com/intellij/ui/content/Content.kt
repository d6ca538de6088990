// Stand-in for the host IDE's Content: one tab of a tool window, with its component, title and icon.
package com.intellij.ui.content

import com.intellij.execution.ui.BaseContentCloseListener
import com.intellij.openapi.util.UserDataHolderBase
import javax.swing.Icon
import javax.swing.JComponent

class Content internal constructor(var component: JComponent?, val displayName: String, isLockable: Boolean) : UserDataHolderBase() {
  var isCloseable = false
  var icon: Icon? = null
  var helpId: String? = null
    private set
  internal var closeListener: BaseContentCloseListener? = null

  fun setHelpId(id: String) {
    helpId = id
  }

  /** Lets go of the component once the tab is closed. */
  fun release() {
    component = null
  }
}
