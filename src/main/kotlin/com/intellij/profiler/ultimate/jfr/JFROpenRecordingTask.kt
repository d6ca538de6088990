package com.intellij.profiler.ultimate.jfr

import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.project.Project
import com.intellij.profiler.api.DataReady
import com.intellij.profiler.api.ProfilerState
import java.io.File

/** Reads the flight recording [file] into data that can be saved again as the same file. */
class JFROpenRecordingTask(private val project: Project?, private val file: File) {
  fun run(indicator: ProgressIndicator): ProfilerState {
    val data = readJfrRecording(file, project, MultipleStepsProgressTracker(isCanceled = { indicator.isCanceled }))
    return DataReady(data) { target -> file.copyTo(target, overwrite = true) }
  }
}
