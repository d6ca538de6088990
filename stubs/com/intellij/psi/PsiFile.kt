// Stand-in for the host IDE's PsiFile: a parsed source file, its elements as children.
package com.intellij.psi

interface PsiFile : PsiElement {
  val name: String
  override val containingFile: PsiFile get() = this
}
