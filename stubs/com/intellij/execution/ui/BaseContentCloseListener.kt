// Stand-in for the host IDE's BaseContentCloseListener: asked before a tab closes, told when it is gone.
package com.intellij.execution.ui

import com.intellij.openapi.Disposable
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.ui.content.Content

abstract class BaseContentCloseListener(content: Content, protected val project: Project, parentDisposable: Disposable) : Disposable {
  init {
    content.closeListener = this
    Disposer.register(parentDisposable, this)
  }

  /** False keeps the tab open. */
  abstract fun closeQuery(content: Content, modal: Boolean): Boolean

  protected abstract fun disposeContent(content: Content)

  internal fun contentRemoved(content: Content) = disposeContent(content)

  override fun dispose() {}
}
