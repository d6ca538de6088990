// Stand-in for the host IDE's ThreadDumpParser: splits a JVM thread dump text into its threads.
package com.intellij.unscramble

object ThreadDumpParser {
  private val header = Regex("^\"(.*)\"")
  private val stateLine = Regex("java\\.lang\\.Thread\\.State: (\\S+)")

  /** Each thread starts with a line `"name" ...` and runs to the next blank line. */
  @JvmStatic
  fun parse(dump: String): List<ThreadState> = dump.split(Regex("\\r?\\n\\s*\\r?\\n")).mapNotNull { block ->
    val text = block.trim()
    val name = header.find(text)?.groupValues?.get(1) ?: return@mapNotNull null
    ThreadState(name, stateLine.find(text)?.groupValues?.get(1) ?: "").apply { stackTrace = text }
  }
}
