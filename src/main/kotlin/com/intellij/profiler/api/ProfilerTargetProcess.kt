package com.intellij.profiler.api

/** A process that a profiler works on. */
interface ProfilerTargetProcess {
  val fullName: String
  val shortName: String
}

/** A running process that a profiler can attach to by its id. */
interface AttachableTargetProcess : ProfilerTargetProcess {
  val pid: Int
}
