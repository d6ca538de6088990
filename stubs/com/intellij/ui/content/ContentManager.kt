// Stand-in for the host IDE's ContentManager: the tabs of a tool window; closing a tab asks its close listener first.
package com.intellij.ui.content

import java.util.concurrent.CopyOnWriteArrayList

class ContentManager {
  private val tabs = CopyOnWriteArrayList<Content>()

  val contents: List<Content> get() = tabs

  fun addContent(content: Content) {
    tabs.add(content)
  }

  /** Closes the tab unless its close listener refuses; true when it was closed. */
  fun removeContent(content: Content): Boolean {
    val listener = content.closeListener
    if (listener != null && !listener.closeQuery(content, true)) return false
    tabs.remove(content)
    listener?.contentRemoved(content)
    return true
  }
}
