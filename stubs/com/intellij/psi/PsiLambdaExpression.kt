// Stand-in for the host IDE's PsiLambdaExpression: a lambda in a source file, at its line.
package com.intellij.psi

interface PsiLambdaExpression : NavigatablePsiElement {
  /** The line the lambda starts on. */
  val line: Int
}
