// Stand-in for the host IDE's ProcessHandler: a process's started/terminated life cycle with user data.
package com.intellij.execution.process

import com.intellij.openapi.util.UserDataHolderBase

abstract class ProcessHandler : UserDataHolderBase() {
  var isStartNotified = false
    private set
  var isProcessTerminated = false
    private set

  fun startNotify() {
    isStartNotified = true
  }

  fun destroyProcess() {
    destroyProcessImpl()
    isProcessTerminated = true
  }

  protected abstract fun destroyProcessImpl()
}
