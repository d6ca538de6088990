// Stand-in for the host IDE's ContentFactory: creates tool window tabs.
package com.intellij.ui.content

import javax.swing.JComponent

class ContentFactory private constructor() {
  companion object {
    private val instance = ContentFactory()

    @JvmStatic
    fun getInstance() = instance
  }

  fun createContent(component: JComponent?, displayName: String, isLockable: Boolean) = Content(component, displayName, isLockable)
}
