// Stand-in for the host IDE's Platform: the operating system family a command runs on.
package com.intellij.execution

enum class Platform {
  WINDOWS, UNIX;

  companion object {
    @JvmStatic
    fun current(): Platform = if (System.getProperty("os.name").startsWith("Windows")) WINDOWS else UNIX
  }
}
