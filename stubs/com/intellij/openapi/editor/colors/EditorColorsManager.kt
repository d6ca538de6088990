// Stand-in for the host IDE's EditorColorsManager: the editor colour scheme, from the Swing look and feel.
package com.intellij.openapi.editor.colors

import java.awt.Color
import javax.swing.UIManager

class EditorColorsManager private constructor() {
  companion object {
    private val instance = EditorColorsManager()

    @JvmStatic
    fun getInstance() = instance
  }

  class Scheme internal constructor() {
    val defaultBackground: Color get() = UIManager.getColor("TextArea.background") ?: Color.WHITE
  }

  val globalScheme = Scheme()
}
