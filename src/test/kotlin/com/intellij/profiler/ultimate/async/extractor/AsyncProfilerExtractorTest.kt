package com.intellij.profiler.ultimate.async.extractor

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assumptions.assumeTrue
import org.junit.jupiter.api.Test

class AsyncProfilerExtractorTest {
  @Test
  fun `the bundled agent for this Linux machine is unpacked, the Windows libraries are absent`() {
    assumeTrue(System.getProperty("os.name") == "Linux")
    val agent = AsyncProfilerExtractor.extractAgent()
    val platform = if (System.getProperty("os.arch") == "aarch64") "linux-arm64" else "linux-x64"
    assertEquals("$platform/libasyncProfiler.so", "${agent.parentFile.name}/${agent.name}")
    assertEquals(listOf(0x7f, 'E'.code, 'L'.code, 'F'.code), agent.readBytes().take(4).map { it.toInt() })
    assertEquals(agent, AsyncProfilerExtractor.extractAgent())
    assertNull(AsyncProfilerExtractor.getLibJniSymbolsResolver())
  }
}
