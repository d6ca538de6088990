package com.intellij.profiler.api.configurations

import com.intellij.openapi.project.Project
import com.intellij.profiler.api.AttachableTargetProcess
import com.intellij.profiler.api.ProfilerProcess
import org.jetbrains.concurrency.Promise

/** Starts a configured profiler in a running process; the promise fails with the reason when it can't. */
interface ProfilerAttacher {
  fun attachTo(targetProcess: AttachableTargetProcess, project: Project): Promise<out ProfilerProcess<out AttachableTargetProcess>>
}
