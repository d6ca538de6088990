package com.intellij.profiler.ultimate.async.configurations

import java.util.Properties

/** The version of the async profiler whose agent is bundled: that of the `tools.profiler:async-profiler` jar on the class path. */
internal val bundledAgentVersion: String by lazy {
  val path = "META-INF/maven/tools.profiler/async-profiler/pom.properties"
  val stream = AsyncProfilerConfigurationStateBase::class.java.classLoader.getResourceAsStream(path)
               ?: throw IllegalStateException("The bundled async profiler is missing: no $path")
  stream.use { Properties().apply { load(it) } }.getProperty("version")
}
