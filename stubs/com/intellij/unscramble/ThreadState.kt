// Stand-in for the host IDE's ThreadState: one thread of a thread dump, with its state line and stack.
package com.intellij.unscramble

class ThreadState(val name: String, val state: String) {
  var stackTrace: String = ""
}
