// Stand-in for the host IDE's JBLoadingPanel: a panel that shows a loading text and spinner over its content.
package com.intellij.ui.components

import com.intellij.openapi.ui.LoadingDecorator
import java.awt.BorderLayout
import java.awt.LayoutManager
import javax.swing.JPanel

class JBLoadingPanel(layout: LayoutManager?, createLoadingDecorator: (JPanel) -> LoadingDecorator) : JPanel(BorderLayout()) {
  private val contentPanel = JPanel(layout)
  private val decorator = createLoadingDecorator(contentPanel)

  init {
    add(decorator.component)
  }

  val isLoading: Boolean get() = decorator.isLoading

  fun getLoadingText(): String = decorator.loadingText

  fun setLoadingText(text: String) {
    decorator.loadingText = text
  }

  fun startLoading() = decorator.startLoading()

  fun stopLoading() = decorator.stopLoading()
}
