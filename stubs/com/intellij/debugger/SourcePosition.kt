// Stand-in for the host IDE's SourcePosition: a line in a source file.
package com.intellij.debugger

import com.intellij.psi.PsiFile

class SourcePosition private constructor(val file: PsiFile, val line: Int) {
  companion object {
    @JvmStatic
    fun createFromLine(file: PsiFile, line: Int): SourcePosition = SourcePosition(file, line)
  }
}
