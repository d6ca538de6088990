// Stand-in for the host IDE's AllIcons: the platform's built-in icons, here plain blank 16x16 icons.
package com.intellij.icons

import java.awt.image.BufferedImage
import javax.swing.Icon
import javax.swing.ImageIcon

object AllIcons {
  private fun blank(): Icon = ImageIcon(BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB))

  object RunConfigurations {
    @JvmField val Application: Icon = blank()
  }

  object Actions {
    @JvmField val Dump: Icon = blank()
    @JvmField val Profile: Icon = blank()
  }
}
