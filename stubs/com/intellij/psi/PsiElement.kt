// Stand-in for the host IDE's PsiElement: a node of a parsed source file.
package com.intellij.psi

interface PsiElement {
  val containingFile: PsiFile

  /** The element to show the user for this one (a compiled class's source, say); itself by default. */
  val navigationElement: PsiElement get() = this

  val children: List<PsiElement> get() = emptyList()
}
