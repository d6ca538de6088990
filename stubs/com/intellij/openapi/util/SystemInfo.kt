// Stand-in for the host IDE's SystemInfo: facts about the running OS, from the JVM's os.name.
package com.intellij.openapi.util

object SystemInfo {
  @JvmField
  val isWindows: Boolean = System.getProperty("os.name").startsWith("Windows")

  @JvmField
  val isLinux: Boolean = System.getProperty("os.name").startsWith("Linux")
}
