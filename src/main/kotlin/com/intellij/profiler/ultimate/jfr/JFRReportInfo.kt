package com.intellij.profiler.ultimate.jfr

import java.io.File

/** What a stopped recording left: the flight recording file. */
class JFRReportInfo(val dumpFile: File)
