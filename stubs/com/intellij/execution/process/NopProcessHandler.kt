// Stand-in for the host IDE's NopProcessHandler: a process handler with no process behind it.
package com.intellij.execution.process

class NopProcessHandler : ProcessHandler() {
  override fun destroyProcessImpl() {}
}
