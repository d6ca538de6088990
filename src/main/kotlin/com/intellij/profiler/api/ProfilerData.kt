package com.intellij.profiler.api

import com.intellij.openapi.Disposable
import com.intellij.openapi.project.Project
import javax.swing.JComponent

/** The result of a profiling session; its component shows it in the profiler tab. */
interface ProfilerData {
  fun createTopLevelComponent(project: Project, parent: Disposable): JComponent = doCreateTopLevelComponent(project, parent)

  fun doCreateTopLevelComponent(project: Project, parent: Disposable): JComponent

  /** Whether the session gave nothing to show. */
  fun isEmpty(): Boolean = false
}
