package com.intellij.profiler

import com.intellij.profiler.ultimate.profilerMessage

/** Messages shared by all profilers; they live in the same bundle as [profilerMessage]'s. */
fun commonProfilerMessage(key: String, vararg params: Any?): String = profilerMessage(key, *params)

/** The same messages under the name that the code in this package uses. */
internal fun profilerMessage(key: String, vararg params: Any?): String = commonProfilerMessage(key, *params)
