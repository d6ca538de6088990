// Stand-in for the host IDE's StringUtil: the string helpers its callers use.
package com.intellij.openapi.util.text

object StringUtil {
  @JvmStatic
  fun escapeXmlEntities(text: String): String =
    text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;")
}
