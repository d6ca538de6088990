// Stand-in for the host IDE's ToolWindow: only the content flag key its callers set.
package com.intellij.openapi.wm

import com.intellij.openapi.util.Key

interface ToolWindow {
  companion object {
    /** Set on a tab whose icon is shown next to its title. */
    @JvmField
    val SHOW_CONTENT_ICON = Key<Boolean>("ContentIcon")
  }
}
