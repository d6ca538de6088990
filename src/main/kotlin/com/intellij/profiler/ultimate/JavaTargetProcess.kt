package com.intellij.profiler.ultimate

import com.intellij.profiler.api.AttachableTargetProcess

/** A running JVM: its process id, its main class or jar as [fullName], and the short form of that name. */
class JavaTargetProcess(override val pid: Int, override val fullName: String,
                        override val shortName: String = fullName.substringAfterLast('.').substringAfterLast('/')) : AttachableTargetProcess
