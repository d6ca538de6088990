package com.intellij.profiler.ultimate.jfr.events

import com.intellij.openapi.project.Project
import com.intellij.profiler.ultimate.profilerMessage

/** Events whose stacks add up to one call tree, shown under one title. */
enum class JfrEventGroup(private val titleKey: String) {
  CPU("jfr.events.cpu"),
  WALL_CLOCK("jfr.events.wall.clock"),
  ALLOCATIONS("jfr.events.allocations"),
  LOCKS("jfr.events.locks");

  val title: String get() = profilerMessage(titleKey)

  fun createTypesBuilder(project: Project?): JfrEventTypesBuilder = JfrEventTypesBuilder(this)
}
