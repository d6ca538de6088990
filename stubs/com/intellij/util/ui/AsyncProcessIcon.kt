// Stand-in for the host IDE's AsyncProcessIcon: a busy spinner icon, here a turning arc.
package com.intellij.util.ui

import java.awt.Color
import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon
import javax.swing.Timer

class AsyncProcessIcon(name: String) : Icon {
  private var step = 0
  private var owner: Component? = null
  private val timer = Timer(125) { step = (step + 1) % 8; owner?.repaint() }

  override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
    owner = c
    g.color = Color.GRAY
    g.drawArc(x + 1, y + 1, 14, 14, step * 45, 270)
  }

  override fun getIconWidth() = 16
  override fun getIconHeight() = 16

  fun resume() = timer.start()
  fun suspend() = timer.stop()
}
