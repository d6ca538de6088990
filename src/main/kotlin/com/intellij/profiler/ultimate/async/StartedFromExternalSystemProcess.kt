package com.intellij.profiler.ultimate.async

import com.intellij.profiler.api.ProfilerTargetProcess

/**
 * A JVM that a build tool task (Gradle) starts with the profiler on its command line. Its results come when it
 * ends; when the task fails before that, the tool writes the reason next to the dump file.
 */
class StartedFromExternalSystemProcess(override val fullName: String, override val shortName: String = fullName) : ProfilerTargetProcess
