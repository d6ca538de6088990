// Stand-in for the host IDE's DebuggerUtilsEx: lambda names and lambdas at a source position.
package com.intellij.debugger.impl

import com.intellij.debugger.SourcePosition
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiLambdaExpression

object DebuggerUtilsEx {
  /** javac names a lambda's body method `lambda$<enclosing method>$<n>`. */
  @JvmStatic
  fun isLambdaName(name: String?): Boolean = name?.startsWith("lambda$") == true

  /** The lambdas in the position's file: those on its line, or all of them. */
  @JvmStatic
  fun collectLambdas(position: SourcePosition, onlyOnTheLine: Boolean): List<PsiLambdaExpression> {
    val result = mutableListOf<PsiLambdaExpression>()
    fun walk(element: PsiElement) {
      if (element is PsiLambdaExpression && (!onlyOnTheLine || element.line == position.line)) result += element
      element.children.forEach(::walk)
    }
    walk(position.file)
    return result
  }
}
