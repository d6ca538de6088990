// Stand-in for the host IDE's Project: the open project the plug-in classes work for.
package com.intellij.openapi.project

import com.intellij.openapi.Disposable

open class Project(val name: String = "project") : Disposable {
  override fun dispose() {}
}
