// Stand-in for the host IDE's HtmlBuilder: joins HTML chunks into a document.
package com.intellij.openapi.util.text

class HtmlBuilder {
  private val html = StringBuilder()

  fun append(chunk: HtmlChunk): HtmlBuilder = apply { html.append(chunk) }

  fun wrapWithHtmlBody(): HtmlBuilder = HtmlBuilder().also { it.html.append("<html><body>").append(html).append("</body></html>") }

  override fun toString() = html.toString()
}
