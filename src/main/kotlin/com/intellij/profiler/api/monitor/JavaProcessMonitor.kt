package com.intellij.profiler.api.monitor

import com.intellij.unscramble.ThreadDumpParser
import com.intellij.unscramble.ThreadState
import com.sun.tools.attach.AttachNotSupportedException
import com.sun.tools.attach.VirtualMachine
import com.sun.management.HotSpotDiagnosticMXBean
import java.io.IOException
import java.lang.management.ManagementFactory
import javax.management.MBeanServerConnection
import javax.management.ObjectName
import javax.management.remote.JMXConnectorFactory
import javax.management.remote.JMXServiceURL

/** Reaches running JVMs through the JDK attach API: diagnostic commands, heap and thread dumps, agents. */
object JavaProcessMonitor {
  private val DIAGNOSTIC_COMMAND = ObjectName("com.sun.management:type=DiagnosticCommand")

  /** A live connection to one JVM, valid inside [connect]; its management beans are reached once a call needs them. */
  class Connection internal constructor(private val vm: VirtualMachine) {
    private val connector = lazy { JMXConnectorFactory.connect(JMXServiceURL(vm.startLocalManagementAgent())) }
    private val server: MBeanServerConnection get() = connector.value.mBeanServerConnection

    /**
     * Runs a diagnostic command, as `jcmd` would, and gives its output. The command is called through the
     * DiagnosticCommand MBean, where "GC.heap_dump" is the operation "gcHeapDump".
     */
    fun executeJCmd(command: String, vararg arguments: String): String {
      val operation = command.split('.', '_').mapIndexed { i, part ->
        if (i == 0) part.lowercase() else part.replaceFirstChar { it.uppercase() }
      }.joinToString("")
      // The command parser takes a value with spaces in quotes: filename="/a b/r.jfr".
      val args = arguments.map { if (it.contains(' ')) it.replaceFirst("=", "=\"") + "\"" else it }.toTypedArray()
      return server.invoke(DIAGNOSTIC_COMMAND, operation, arrayOf<Any>(args), arrayOf(Array<String>::class.java.name)) as String? ?: ""
    }

    fun dumpHeap(path: String) =
      ManagementFactory.newPlatformMXBeanProxy(server, "com.sun.management:type=HotSpotDiagnostic", HotSpotDiagnosticMXBean::class.java).dumpHeap(path, true)

    fun dumpThreads(): List<ThreadState> = ThreadDumpParser.parse(executeJCmd("Thread.print", "-l"))

    fun loadAgentPath(agentPath: String, options: String) = vm.loadAgentPath(agentPath, options)

    internal fun close() {
      if (connector.isInitialized()) connector.value.close()
    }
  }

  /** Attaches to the JVM [pid], runs [action] and detaches; failing to attach is an [IOException]. */
  fun <T> connect(pid: Int, action: (Connection) -> T): T {
    val vm = try {
      VirtualMachine.attach(pid.toString())
    }
    catch (e: AttachNotSupportedException) {
      throw IOException(e.message, e)
    }
    val connection = Connection(vm)
    try {
      return action(connection)
    }
    finally {
      connection.close()
      vm.detach()
    }
  }

  /** Writes a heap dump of the live objects of the JVM [pid] to [path], a new `.hprof` file. */
  @Throws(IOException::class)
  fun dumpHeap(pid: Int, path: String) {
    connect(pid) { it.dumpHeap(path) }
  }
}
