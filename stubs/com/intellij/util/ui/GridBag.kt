// Stand-in for the host IDE's GridBag: GridBagConstraints with a fluent row/column cursor.
package com.intellij.util.ui

import java.awt.GridBagConstraints
import java.awt.Insets

class GridBag : GridBagConstraints() {
  private var defaultInsets = Insets(0, 0, 0, 0)
  private var defaultAnchor = CENTER
  private var line = -1
  private var column = -1

  fun setDefaultInsets(top: Int, left: Int, bottom: Int, right: Int) = apply { defaultInsets = Insets(top, left, bottom, right) }
  fun setDefaultAnchor(anchor: Int) = apply { defaultAnchor = anchor }

  fun nextLine() = apply { line++; column = -1 }

  /**
   * Unlike the library's GridBag, this next() does not reset weights, fill or gridheight.
   */
  fun next() = apply {
    column++
    gridx = column
    gridy = line
    gridwidth = 1
    insets = defaultInsets.clone() as Insets
    anchor = defaultAnchor
  }

  fun coverLine() = apply { gridwidth = REMAINDER }
  fun insetTop(top: Int) = apply { insets.top = top }
}
