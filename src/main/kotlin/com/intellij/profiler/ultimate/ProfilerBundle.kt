package com.intellij.profiler.ultimate

import java.text.MessageFormat
import java.util.ResourceBundle

private val bundle: ResourceBundle by lazy { ResourceBundle.getBundle("messages.ProfilerBundle") }

/** The profiler's message for [key] from `messages/ProfilerBundle.properties`, with `{0}`-style [params]. */
fun profilerMessage(key: String, vararg params: Any?): String = MessageFormat.format(bundle.getString(key), *params)
