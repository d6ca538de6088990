/*
 * Keeps each project's snapshot files in memory, most recently registered first, with one instance
 * per project made on its first request.
 */
package com.intellij.profiler.api

import com.intellij.openapi.project.Project
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** The project's recent profiler snapshot files, newest first. */
class ProfileHistoryConfiguration private constructor() {
  private val history = ArrayList<File>()

  val files: List<File> get() = synchronized(history) { history.toList() }

  fun register(file: File) {
    val absolute = file.absoluteFile
    synchronized(history) {
      // Paths are made absolute and removed before inserting, so each file appears once.
      // Registering a, b, then a again gives [a, b].
      history.remove(absolute)
      history.add(0, absolute)
    }
  }

  companion object {
    private val instances = ConcurrentHashMap<Project, ProfileHistoryConfiguration>()

    @JvmStatic
    fun getInstance(project: Project): ProfileHistoryConfiguration = instances.computeIfAbsent(project) { ProfileHistoryConfiguration() }
  }
}
