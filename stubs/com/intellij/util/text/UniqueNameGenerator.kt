// Stand-in for the host IDE's UniqueNameGenerator: the first free name among numbered variants.
package com.intellij.util.text

object UniqueNameGenerator {
  /** [defaultName] (or prefix + suffix when it is empty) if [isUnique], else prefix + beforeNumber + n + afterNumber + suffix for n = 1, 2, ... */
  @JvmStatic
  fun generateUniqueName(defaultName: String, prefix: String, suffix: String, beforeNumber: String, afterNumber: String,
                         isUnique: (String) -> Boolean): String {
    val base = defaultName.ifEmpty { prefix + suffix }
    if (isUnique(base)) return base
    var i = 1
    while (true) {
      val candidate = prefix + beforeNumber + i + afterNumber + suffix
      if (isUnique(candidate)) return candidate
      i++
    }
  }
}
