package com.intellij.profiler

import java.io.Closeable

/** A JVM that a test starts and profiles: a thread keeps computing until the JVM is closed. */
class ChildJvm : Closeable {
  val process: Process = ProcessBuilder(ProcessHandle.current().info().command().get(), "-cp", System.getProperty("java.class.path"),
                                        ChildJvm::class.java.name).redirectErrorStream(true).start()
  val pid = process.pid().toInt()

  init {
    // Attaching before the JVM is up would kill it, so wait for its first line.
    check(process.inputStream.bufferedReader().readLine() == "ready")
  }

  override fun close() {
    process.destroyForcibly().waitFor()
  }

  companion object {
    /** One child for all tests of the run, ended with the test JVM. */
    val shared: ChildJvm by lazy { ChildJvm().also { Runtime.getRuntime().addShutdownHook(Thread(it::close)) } }

    @JvmStatic
    fun main(args: Array<String>) {
      Thread({ while (true) compute(20) }, "busy-worker").apply { isDaemon = true }.start()
      println("ready")
      System.out.flush()
      Thread.sleep(600_000)
    }

    private fun compute(depth: Int): Long = if (depth == 0) System.nanoTime() % 3 else compute(depth - 1) + depth
  }
}

fun waitFor(what: String, condition: () -> Boolean) {
  val end = System.currentTimeMillis() + 60_000
  while (!condition()) {
    check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
    Thread.sleep(50)
  }
}
