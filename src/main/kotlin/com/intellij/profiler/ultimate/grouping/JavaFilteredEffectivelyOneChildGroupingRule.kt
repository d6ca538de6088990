package com.intellij.profiler.ultimate.grouping

import com.intellij.profiler.ui.grouping.EffectivelyOneChildGroupingRule

/** Folds effectively-one-child chains of the Java and Kotlin platform's own calls only. */
class JavaFilteredEffectivelyOneChildGroupingRule : EffectivelyOneChildGroupingRule({ node ->
  JAVA_PACKAGES.any { node.name.startsWith(it) }
}) {
  private companion object {
    val JAVA_PACKAGES = listOf("java.", "javax.", "jdk.", "sun.", "com.sun.", "kotlin.")
  }
}
