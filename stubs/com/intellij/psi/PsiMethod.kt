// Stand-in for the host IDE's PsiMethod: a method declared in a source file.
package com.intellij.psi

interface PsiMethod : NavigatablePsiElement {
  val name: String
}
