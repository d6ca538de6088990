// Stand-in for the host IDE's ExecutionUtil: the "running" marker drawn over a tab icon.
package com.intellij.execution.runners

import java.awt.Color
import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon

object ExecutionUtil {
  @JvmStatic
  fun getLiveIndicator(base: Icon): Icon = object : Icon by base {
    override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
      base.paintIcon(c, g, x, y)
      g.color = Color(0x59A869)
      g.fillOval(x + iconWidth - 6, y + iconHeight - 6, 6, 6)
    }
  }
}
