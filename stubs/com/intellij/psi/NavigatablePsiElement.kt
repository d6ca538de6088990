// Stand-in for the host IDE's NavigatablePsiElement: a source element the editor can open at.
package com.intellij.psi

interface NavigatablePsiElement : PsiElement
