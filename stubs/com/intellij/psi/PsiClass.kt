// Stand-in for the host IDE's PsiClass: a class declared in a source file.
package com.intellij.psi

interface PsiClass : NavigatablePsiElement {
  fun findMethodsByName(name: String, checkBases: Boolean): Array<PsiMethod>
}
