// Stand-in for the host IDE's ProcessHandler: a process's terminated state with user data; no listener hears its start.
package com.intellij.execution.process

import com.intellij.openapi.util.UserDataHolderBase

abstract class ProcessHandler : UserDataHolderBase() {
  var isProcessTerminated = false
    private set

  fun startNotify() {}

  fun destroyProcess() {
    destroyProcessImpl()
    isProcessTerminated = true
  }

  protected abstract fun destroyProcessImpl()
}
