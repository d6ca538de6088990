/*
 * Checks reading flight recordings into call trees and naming frames. One test records a sleeping
 * child JVM with the bundled async profiler in wall-clock mode and then reads the file. Others
 * feed a bad file, a hand-built Windows async sample through JFRProfilerData.Builder, and JMC
 * frames with PSI stubs to JFRMethodCall. frame builds JMC frames from a package, a type and a
 * method, and walk lists a tree's nodes in pre-order.
 */
package com.intellij.profiler.ultimate.jfr

import com.intellij.profiler.ui.grouping.CallTreeNode
import com.intellij.profiler.ultimate.async.extractor.AsyncProfilerExtractor
import com.intellij.profiler.ultimate.jfr.events.JfrEvent
import com.intellij.profiler.ultimate.jfr.jmc.StreamModel
import com.intellij.psi.PsiClass
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiLambdaExpression
import com.intellij.psi.PsiMethod
import java.io.File
import java.nio.file.Path
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import org.openjdk.jmc.common.IMCFrame
import org.openjdk.jmc.common.IMCModule
import org.openjdk.jmc.common.IMCPackage
import org.openjdk.jmc.common.IMCStackTrace
import org.openjdk.jmc.common.IMCType
import org.openjdk.jmc.common.item.ItemCollectionToolkit
import org.openjdk.jmc.common.unit.UnitLookup
import org.openjdk.jmc.common.util.MCFrame
import org.openjdk.jmc.common.util.MCMethod
import org.openjdk.jmc.common.util.MCStackTrace
import org.openjdk.jmc.flightrecorder.CouldNotLoadRecordingException
import org.openjdk.jmc.flightrecorder.parser.ValueField

class JfrRecordingReaderTest {
  @Test
  fun `an async profiler wall-clock recording gives its sample interval`(@TempDir dir: Path) {
    val file = dir.resolve("wall.jfr").toFile()
    val agent = AsyncProfilerExtractor.extractAgent()
    val java = File(System.getProperty("java.home"), "bin/java").path
    // The agent starts with the JVM, samples the wall clock every 5 ms and writes JFR to the file;
    // the child only runs Sleeper.
    val process = ProcessBuilder(java, "-agentpath:$agent=start,event=wall,interval=5ms,jfr,file=$file",
                                 "-cp", System.getProperty("java.class.path"), Sleeper::class.java.name).inheritIO().start()
    assertEquals(0, process.waitFor())
    val wall = (readJfrRecording(file, null) as JFRProfilerData).samplingEventTypes.single()
    assertEquals("Wall-clock samples" to 5L, wall.title to wall.sampleIntervalMs)
    // Frame names carry their parameter types. One second sampled every 5 ms is 200 samples, and
    // the range below allows room on both sides.
    val main = walk(wall.root).single { it.name == Sleeper::class.java.name + ".main(java.lang.String[])" }
    // A second of sleep sampled every 5 ms, written as a few events that each count many samples.
    assertTrue(main.children.getValue("java.lang.Thread.sleep(long)").count in 100..260)
  }

  @Test
  fun `a file that is no recording throws`(@TempDir dir: Path) {
    val file = File(dir.toFile(), "bad.jfr").apply { writeText("not a recording") }
    assertThrows<CouldNotLoadRecordingException> { readJfrRecording(file, null) }
  }

  @Test
  fun `dll+0x frames of a Windows async recording hide native stacks while they outnumber the resolved ones`() {
    assertEquals(listOf("app.Main.main"), windowsAsyncPath("foo.dll+0x1a"))
    // A name with two "+0x" counts as resolved: one each, so the stacks stay.
    assertEquals(listOf("app.Main.main", "a.dll+0x1+0x2", "foo.dll+0x1a"), windowsAsyncPath("foo.dll+0x1a", "a.dll+0x1+0x2"))
    val flag = "com.intellij.profiler.win.async.show.native.stacks"
    // The property shows native stacks even where they would be hidden, and clearing it in finally
    // keeps it away from other tests when the assertion fails.
    System.setProperty(flag, "true")
    try {
      assertEquals(listOf("app.Main.main", "foo.dll+0x1a"), windowsAsyncPath("foo.dll+0x1a"))
    }
    finally {
      System.clearProperty(flag)
    }
  }

  @Test
  fun `JFRMethodCall names plain and numbered nested classes and finds lambdas by line`() {
    // Package "a.b.Outer" with type "1" gives package "a.b" and class "Outer.1": a numbered type
    // takes the package's last segment as its outer class.
    val nested = JFRMethodCall(frame("a.b.Outer", "1", "run", "()V"), arrayOf())
    assertEquals("a.b" to "Outer.1", nested.fullPackageName to nested.className)
    assertEquals("a.b.Outer.1.run()", nested.fullName())
    val topLevel = JFRMethodCall(frame("Outer", "1", "run", "()V"), null)
    // With a one-segment package, that segment becomes the outer class and the package is empty.
    assertEquals("" to "Outer.1", topLevel.fullPackageName to topLevel.className)
    val inner = JFRMethodCall(frame("a.b", "Outer\$Inner", "run", "()V"), null)
    // A $ in the type name is kept as it is.
    assertEquals("a.b.Outer\$Inner.run", inner.fullName())

    val file = object : PsiFile {
      override val name = "Outer.java"
      override val children = mutableListOf<PsiElement>()
    }
    val lambdas = listOf(10, 12).map { at ->
      object : PsiLambdaExpression {
        override val line = at
        override val containingFile = file
      }
    }
    file.children += lambdas
    val main = object : PsiMethod {
      override val name = "main"
      override val containingFile = file
    }
    val cls = object : PsiClass {
      override val containingFile = file
      override fun findMethodsByName(name: String, checkBases: Boolean) = listOf<PsiMethod>(main).filter { it.name == name }.toTypedArray()
    }
    val lambda = JFRMethodCall(frame("a.b", "Outer", "lambda\$main\$0", "()V", line = 12), null)
    assertEquals(listOf(lambdas[1]), lambda.findNavigatableMethod(cls).toList())
    assertEquals(listOf(main), JFRMethodCall(frame("a.b", "Outer", "main", "()V"), null).findNavigatableMethod(cls).toList())
    // A method name with no match finds nothing.
    assertEquals(0, JFRMethodCall(frame("a.b", "Outer", "other", "()V"), null).findNavigatableMethod(cls).size)
  }

  object Sleeper {
    @JvmStatic
    fun main(args: Array<String>) = Thread.sleep(1000)
  }

  /**
   * Lazy and pre-order, with each node before its children.
   */
  private fun walk(node: CallTreeNode): Sequence<CallTreeNode> =
    sequenceOf(node) + node.children.values.asSequence().flatMap(::walk)

  /** The frame names of the one sample's stack, root first, read as a Windows async profiler recording. */
  private fun windowsAsyncPath(vararg nativeNames: String): List<String> {
    val builder = JFRProfilerData.Builder(null)
    // The sample type gets one field, the stack trace, which matches the single value given to
    // addEvent.
    builder.setDataStructure(JfrEvent.EXECUTION_SAMPLE, listOf(ValueField("stackTrace", "Stack Trace", null, UnitLookup.STACKTRACE)))
    // The frames are listed top first, with main as the bottom frame, so the root-first result
    // gives the names in reverse.
    val frames = nativeNames.map { frame("", "", it, null, IMCFrame.Type.NATIVE) } + frame("app", "Main", "main", null)
    builder.addEvent(JfrEvent.EXECUTION_SAMPLE, arrayOf(MCStackTrace(frames, IMCStackTrace.TruncationState.NOT_TRUNCATED)))
    val data = builder.create(StreamModel(ItemCollectionToolkit.EMPTY), MultipleStepsProgressTracker(),
                              JfrContentsDescriptor(false, true, false, null)) as JFRProfilerData
    // Follows single children down from the root and leaves the root out; a node with two children
    // ends the path.
    return generateSequence(data.samplingEventTypes.single().root) { it.children.values.singleOrNull() }.drop(1).map { it.name }.toList()
  }

  private fun frame(packageName: String, typeName: String, method: String, descriptor: String?,
                    type: IMCFrame.Type = IMCFrame.Type.JIT_COMPILED, line: Int = 1): IMCFrame {
    val pkg = object : IMCPackage {
      override fun getName() = packageName
      override fun getModule(): IMCModule? = null
      override fun isExported() = true
    }
    val mcType = object : IMCType {
      override fun getTypeName() = typeName
      override fun getPackage() = pkg
      override fun getFullName() = "$packageName.$typeName"
    }
    return MCFrame(MCMethod(mcType, method, descriptor, 0, false), 0, line, type)
  }
}
