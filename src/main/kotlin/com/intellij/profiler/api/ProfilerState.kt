package com.intellij.profiler.api

import java.io.File

/** Where a profiling session is; while [isActive] the target is profiled or its results are read. */
sealed class ProfilerState(val isActive: Boolean)

object Inactive : ProfilerState(false)

object Attached : ProfilerState(true)

object ReadingData : ProfilerState(true)

object ParsingData : ProfilerState(true)

/** The results are shown; [writer] saves them to a file of the user's choice, when the results can be saved. */
class DataReady(val data: ProfilerData, val writer: ((File) -> Unit)? = null) : ProfilerState(false)

class ProfilerError(val reason: String) : ProfilerState(false)

object Terminated : ProfilerState(false)
