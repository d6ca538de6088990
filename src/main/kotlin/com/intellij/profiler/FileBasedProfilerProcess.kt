package com.intellij.profiler

import java.io.File

/** A profiler whose results are a dump file, written when profiling stops or the target process ends. */
interface FileBasedProfilerProcess {
  val dumpFileWhenTargetProcessFinished: File
}
