// Stand-in for the host IDE's IconManager: loads icon resources through a class loader; SVG art paints blank at its declared size.
package com.intellij.ui

import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon
import javax.xml.parsers.DocumentBuilderFactory

class IconManager private constructor() {
  companion object {
    private val instance = IconManager()

    @JvmStatic
    fun getInstance(): IconManager = instance
  }

  /** [cacheKey] and [flags] tune the host's icon cache; each call here loads afresh. */
  fun loadRasterizedIcon(path: String, classLoader: ClassLoader, cacheKey: Int, flags: Int): Icon {
    val url = classLoader.getResource(path) ?: throw IllegalStateException("Icon resource not found: $path")
    val svg = url.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }.documentElement
    return BlankIcon(svg.getAttribute("width").toInt(), svg.getAttribute("height").toInt())
  }

  private class BlankIcon(private val width: Int, private val height: Int) : Icon {
    override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {}
    override fun getIconWidth() = width
    override fun getIconHeight() = height
  }
}
