package com.intellij.profiler

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.MessageType

object ProfilerManager {
  private val LOG = Logger.getInstance(ProfilerManager::class.java)

  /** An error that stays in the profiler tool window until the user closes it. */
  @JvmStatic
  fun showStickyError(message: String, project: Project) {
    LOG.warn(message)
    ProfilerToolWindowManager.getInstance(project).showBalloon(message, MessageType.ERROR)
  }
}
