// Stand-in for the host IDE's LoadingDecorator: lays a spinner with a text over a panel while loading.
package com.intellij.openapi.ui

import com.intellij.openapi.Disposable
import com.intellij.util.ui.AsyncProcessIcon
import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.SwingConstants

/**
 * Ignores parent, startDelayMs and useMinimumSize, so loading shows at once; the IDE's decorator
 * first waits startDelayMs.
 */
class LoadingDecorator(private val content: JComponent, parent: Disposable, startDelayMs: Int, useMinimumSize: Boolean,
                       private val icon: AsyncProcessIcon) {
  private val label = JLabel("", icon, SwingConstants.CENTER)
  val component: JPanel = JPanel(BorderLayout()).apply { add(content) }

  var loadingText: String
    get() = label.text
    set(value) { label.text = value }

  val isLoading: Boolean get() = label.parent != null

  fun startLoading() {
    component.remove(content)
    component.add(label)
    icon.resume()
    component.revalidate()
  }

  fun stopLoading() {
    component.remove(label)
    component.add(content)
    icon.suspend()
    component.revalidate()
  }
}
