package com.intellij.profiler

import java.nio.file.Path

/** The profiler's settings shared by all projects. */
class CommonProfilerUISettings private constructor() {
  class SnapshotOptions {
    /** Where memory snapshots go; null or blank for [getDefaultSnapshotFolder]. */
    @Volatile var folder: String? = null
  }

  class State {
    val snapshotOptions = SnapshotOptions()
  }

  val state = State()

  companion object {
    private val instance = CommonProfilerUISettings()

    @JvmStatic
    fun getInstance() = instance
  }
}

/** The snapshot folder used when none is set: `snapshots` in the user's home. */
fun getDefaultSnapshotFolder(): Path = Path.of(System.getProperty("user.home"), "snapshots")
