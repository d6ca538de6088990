package com.intellij.profiler.ultimate.async.extractor

import com.intellij.execution.ExecutionException
import com.intellij.profiler.ultimate.async.configurations.bundledAgentVersion
import com.intellij.profiler.ultimate.profilerMessage
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/**
 * Unpacks the async profiler's native libraries bundled in the `tools.profiler:async-profiler` jar,
 * which keeps them under a directory per platform (`linux-x64/`, `linux-arm64/`, `macos/`).
 */
object AsyncProfilerExtractor {
  private const val AGENT = "libasyncProfiler.so"

  /** The agent library for this OS and architecture, unpacked into the temp directory. */
  fun extractAgent(): File =
    extract(AGENT) ?: throw ExecutionException(profilerMessage("async.profiler.agent.not.bundled",
                                                               System.getProperty("os.name"), System.getProperty("os.arch")))

  /** The symbol helper library for resolving Windows native frames; the jar bundles none. */
  fun getLibDbghelpPath(): String? = extract("dbghelp.dll")?.path

  /** The JNI library of the Windows native symbols resolver; the jar bundles none. */
  fun getLibJniSymbolsResolver(): String? = extract("jniSymbolsResolver.dll")?.path

  private fun platformDirectory(): String? {
    val os = System.getProperty("os.name").lowercase()
    val arch = System.getProperty("os.arch").lowercase()
    return when {
      os.startsWith("mac") -> "macos"
      !os.startsWith("linux") -> null
      arch == "amd64" || arch == "x86_64" -> "linux-x64"
      arch == "aarch64" || arch == "arm64" -> "linux-arm64"
      else -> null
    }
  }

  /** Copies the platform's [name] out of the jar once per version; null when the jar has none. */
  private fun extract(name: String): File? {
    val platform = platformDirectory() ?: return null
    val loader = AsyncProfilerExtractor::class.java.classLoader
    val resource = loader.getResource("$platform/$name") ?: return null
    val target = File(System.getProperty("java.io.tmpdir"), "async-profiler-$bundledAgentVersion/$platform/$name")
    if (!target.isFile) {
      target.parentFile.mkdirs()
      val temp = File.createTempFile(name, ".tmp", target.parentFile)
      resource.openStream().use { Files.copy(it, temp.toPath(), StandardCopyOption.REPLACE_EXISTING) }
      Files.move(temp.toPath(), target.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING)
    }
    return target
  }
}
