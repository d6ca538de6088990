// Stand-in for the host IDE's HtmlChunk: a piece of HTML markup.
package com.intellij.openapi.util.text

open class HtmlChunk protected constructor(private val html: String) {
  companion object {
    @JvmStatic
    fun div(style: String): Element = Element("div", "style=\"$style\"", "")
  }

  class Element internal constructor(private val tag: String, private val attributes: String, private val body: String) :
    HtmlChunk("<$tag $attributes>$body</$tag>") {
    /** Adds markup that is not escaped. */
    fun addRaw(html: String): Element = Element(tag, attributes, body + html)
  }

  override fun toString() = html
}
