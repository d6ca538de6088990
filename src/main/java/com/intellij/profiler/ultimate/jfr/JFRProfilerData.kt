/*
 * Collects flight-recorder events into one types builder per event group and turns them into
 * profiler data that opens as a dump view with folding rules. The nested builder expects a data
 * structure to be registered for a group before that group's events arrive. On Windows async
 * dumps, its create step can resolve native frames named as a library plus a hex offset into
 * function names through a native symbol resolver. The resolved frames are handed to every builder
 * as a replacement map.
 */
package com.intellij.profiler.ultimate.jfr

import com.intellij.openapi.Disposable
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.SystemInfo
import com.intellij.openapi.util.registry.Registry
import com.intellij.profiler.api.ProfilerData
import com.intellij.profiler.async.windows.WindowsSymbolsResolver
import com.intellij.profiler.ui.grouping.EffectivelyOneChildGroupingRule
import com.intellij.profiler.ui.grouping.FiltersBasedGroupingRule
import com.intellij.profiler.ui.grouping.GroupingRule
import com.intellij.profiler.ultimate.async.extractor.AsyncProfilerExtractor
import com.intellij.profiler.ultimate.grouping.JavaFilteredEffectivelyOneChildGroupingRule
import com.intellij.profiler.ultimate.jfr.events.JfrEvent
import com.intellij.profiler.ultimate.jfr.events.JfrEventGroup
import com.intellij.profiler.ultimate.jfr.events.JfrEventTypesBuilder
import com.intellij.profiler.ultimate.jfr.events.JfrSamplingEventType
import com.intellij.profiler.ultimate.jfr.jmc.StreamModel
import com.intellij.profiler.ultimate.jfr.ui.createJFRDumpView
import java.io.File
import java.util.EnumMap
import java.util.HashMap
import javax.swing.JComponent
import org.openjdk.jmc.common.IMCFrame
import org.openjdk.jmc.common.IMCMethod
import org.openjdk.jmc.flightrecorder.parser.ValueField

/**
 * Event types from events list ([allEvents]) or aggregated events from [samplingEventTypes].
 */
class JFRProfilerData(
  internal val allEvents: StreamModel,
  internal val samplingEventTypes: List<JfrSamplingEventType>
) : ProfilerData {
  companion object {
    private val LOG = Logger.getInstance(JFRProfilerData::class.java)

    /**
     * Two symbol-server entries, joined with a semicolon, form the symbol search path passed to
     * the resolver.
     */
    private const val WINDOWS_SYMBOLS = "srv*c:\\JBRSymbols*https://msdl.microsoft.com/download/symbols"
    private const val JBR_SYMBOLS = "srv*C:\\JBRSymbols*https://symbols.vendor.example/pdb"
    private const val NT_LIBRARY_PATH = "${WINDOWS_SYMBOLS};${JBR_SYMBOLS}"

    /**
     * Library name and offset split from a native method name, with the offset kept without its
     * "0x" prefix.
     */
    private data class UnresolvedNativeFrame(val dll: String, val offset: String)

    /**
     * Replaces an unresolved frame once its function is known: it is native and has no line number
     * or BCI.
     */
    private class ResolvedNativeIMCFrame(dll: String, functionName: String) : IMCFrame {
      private val method = ResolvedNativeIMCMethod(dll, functionName)

      override fun getFrameLineNumber() = null
      override fun getBCI() = null
      override fun getMethod() = method
      override fun getType() = IMCFrame.Type.NATIVE
    }

    /**
     * Only the function name is exposed through the overrides; `dll` is stored but no override
     * returns it.
     */
    private class ResolvedNativeIMCMethod(val dll: String, val functionName: String) : IMCMethod {
      override fun getType() = null
      override fun getMethodName() = functionName
      override fun getFormalDescriptor() = null
      override fun getModifier() = null
      override fun isNative() = true
      override fun isHidden() = false
    }
  }

  /**
   * Computed once at construction: the data counts as empty only when the stream has no items and
   * there are no sampling types.
   */
  private val empty = !allEvents.items.hasItems() && samplingEventTypes.isEmpty()

  override fun isEmpty(): Boolean = empty

  override fun doCreateTopLevelComponent(project: Project, parent: Disposable): JComponent {
    // The filter-based rule comes first, then a one-child folding rule chosen by a registry flag
    // that defaults to false.
    val groupingRules: List<GroupingRule> = listOf(
      FiltersBasedGroupingRule(),
      if (Registry.`is`("idea.profiler.folding.effectivelyOneChild.useJavaFilters", false)) {
        JavaFilteredEffectivelyOneChildGroupingRule()
      }
      else {
        EffectivelyOneChildGroupingRule.create()
      }
    )
    return createJFRDumpView(project, parent, allEvents, samplingEventTypes, groupingRules)
  }

  class Builder(val project: Project?) {
    /**
     * Holds at most one builder per event group, created lazily in `setDataStructure`.
     */
    private val registeredBuilders = EnumMap<JfrEventGroup, JfrEventTypesBuilder>(JfrEventGroup::class.java)

    /**
     * A null structure is ignored, so that group may get no builder at all.
     */
    fun setDataStructure(event: JfrEvent, dataStructure: List<ValueField>?) {
      dataStructure ?: return

      val group = event.group
      registeredBuilders.computeIfAbsent(group) { group.createTypesBuilder(project) }
        .setDataStructure(event, dataStructure)
    }

    /**
     * Events of a group with no registered builder are dropped without notice.
     */
    fun addEvent(event: JfrEvent, values: Array<Any>) {
      val builder = registeredBuilders[event.group]
                    ?: return
      builder.addEvent(event, values)
    }

    fun create(model: StreamModel, progressTracker: MultipleStepsProgressTracker, contentsDescriptor: JfrContentsDescriptor): ProfilerData {
      val (areNativeStacksDevalued, isWinAsyncDump, isJetBrainsRuntime, wallClockIntervalMs) = contentsDescriptor
      // Builders that received no events take no part in frame grouping or in the result.
      val nonEmptyTreeBuilders = registeredBuilders.values.filter { it.size > 0 }

      // unwrap "dll+offset" frames
      var maybeResolvedNativeFrames: HashMap<IMCFrame, IMCFrame>
      // Outside Windows async dumps no frames are replaced, and stacks are hidden only when the
      // descriptor marks them as devalued.
      val ignoreNativeStacks = if (!isWinAsyncDump) {
        maybeResolvedNativeFrames = HashMap()
        areNativeStacksDevalued
      }
      else {
        val (resolvedNativeFrames, unresolvedNativeFrames) = GroupedNativeFrames.build(nonEmptyTreeBuilders)
        val totalUnresolvedFrames = unresolvedNativeFrames.values.sumOf { it.size }

        // Unresolved frames are hidden by default when stacks are devalued or outnumber the
        // already-resolved native frames, for example 3 resolved against 10 unresolved.
        var ignoreUnresolved = areNativeStacksDevalued || resolvedNativeFrames.size < totalUnresolvedFrames

        maybeResolvedNativeFrames = HashMap()

        val registryValue = Registry.get("com.intellij.profiler.win.async.resolve.native.symbols")
        // Resolution runs only on Windows, for non-devalued stacks with something to resolve, when
        // the registry option is "Always", or "JBR" with a JetBrains runtime.
        if (!areNativeStacksDevalued &&
            SystemInfo.isWindows &&
            totalUnresolvedFrames > 0 &&
            (registryValue.isOptionEnabled("Always") ||
             (isJetBrainsRuntime && registryValue.isOptionEnabled("JBR")))) {
          maybeResolvedNativeFrames = doResolveNativeFrames(unresolvedNativeFrames, progressTracker)
          ignoreUnresolved = false
        }

        // When this flag is on, it overrides the earlier decision and only the devalued marker
        // decides.
        if (Registry.`is`("com.intellij.profiler.win.async.show.native.stacks", false)) {
          ignoreUnresolved = areNativeStacksDevalued
        }

        ignoreUnresolved
      }

      // The step size is the total event count of the remaining builders.
      progressTracker.switchToStep("BuildingModeStep", nonEmptyTreeBuilders.sumOf { it.size })
      return JFRProfilerData(
        model,
        nonEmptyTreeBuilders.flatMap { it.create(progressTracker, maybeResolvedNativeFrames, ignoreNativeStacks, wallClockIntervalMs) })
    }

    private fun doResolveNativeFrames(unresolvedNativeFrames: Map<String, List<Pair<IMCFrame, UnresolvedNativeFrame>>>,
                                      progressTracker: MultipleStepsProgressTracker): HashMap<IMCFrame, IMCFrame> {
      // One progress unit is added per library, and cancellation is checked before each one.
      progressTracker.switchToStep("ResolvingNativeSymbolsStep", unresolvedNativeFrames.size.toLong())

      val maybeResolvedNativeFrames = HashMap<IMCFrame, IMCFrame>()
      val resolver = NativeSymbolsResolver()
      for ((dllPath, dllFrames) in unresolvedNativeFrames) {
        progressTracker.addProgress(1)
        progressTracker.checkCanceled()

        // Frames of a missing library get no map entry.
        if (!File(dllPath).exists()) {
          LOG.debug("Can't resolve '$dllPath': file not found")
          continue
        }

        maybeResolvedNativeFrames += resolver.doResolveNativeDll(dllPath, dllFrames)
      }
      return maybeResolvedNativeFrames
    }

    private data class GroupedNativeFrames(val resolved: Set<IMCFrame>, val unresolved: Map<String, List<Pair<IMCFrame, UnresolvedNativeFrame>>>) {
      companion object {

        /**
         * Groups native frames (frames of `NATIVE` or `CPP` type which may convey a dll name and an offset of a native function).
         * @param treeBuilders a list of [JfrEventTypesBuilder]s to extract frames from.
         * @return An object containing two collections:
         * - resolved native frames (frames which already have function name resolved, so no further work is needed)
         * - unresolved native frames (frames which have dll name and offset instead of function name; this frames need to be resolved via symbol resolution)
         */
        fun build(treeBuilders: List<JfrEventTypesBuilder>): GroupedNativeFrames {
          // The hash set removes frames that several builders share, so each frame is classified
          // once.
          val allFrames = treeBuilders.flatMapTo(hashSetOf()) { it.allFrames }

          val resolved = hashSetOf<IMCFrame>()
          val unresolved = hashMapOf<String, MutableList<Pair<IMCFrame, UnresolvedNativeFrame>>>()

          for (frame in allFrames) {
            if (frame.type != IMCFrame.Type.NATIVE && frame.type != IMCFrame.Type.CPP) continue

            val methodName = frame.method.methodName
            // A name with exactly one "+0x", for example "a.dll+0x1f", becomes library "a.dll" and
            // offset "1f". A name with none or with more than one counts as resolved.
            val methodNameParts = methodName.split("+0x")
            if (methodNameParts.size == 2) {
              val unresolvedNativeFrame = UnresolvedNativeFrame(methodNameParts[0], methodNameParts[1])
              // Unresolved frames are grouped by library, so the resolver is called once per
              // library.
              unresolved.getOrPut(unresolvedNativeFrame.dll, ::mutableListOf) += frame to unresolvedNativeFrame
              continue
            }
            resolved += frame
          }

          return GroupedNativeFrames(resolved, unresolved)
        }
      }
    }

    private class NativeSymbolsResolver {
      private val libDbghelpPath = AsyncProfilerExtractor.getLibDbghelpPath()
      private val libJniSymbolsResolver = AsyncProfilerExtractor.getLibJniSymbolsResolver()

      fun doResolveNativeDll(targetDll: String, frames: List<Pair<IMCFrame, UnresolvedNativeFrame>>): Map<IMCFrame, IMCFrame> {
        // Offsets keep the order of `frames`, and the zip below relies on that order to pair each
        // symbol with its frame.
        val offsets = ArrayList(frames.map { "0x" + it.second.offset })
        try {
          val result = WindowsSymbolsResolver
            .getInstance(libJniSymbolsResolver)
            .resolve(libDbghelpPath, NT_LIBRARY_PATH, targetDll, offsets)!!

          if (result.errorMessage != null) {
            LOG.debug(formatLogMessage(targetDll, "Finished with error: ${result.errorMessage}", result))
            // On a reported error every frame maps to itself, so it keeps its original name.
            return frames.associate { it.first to it.first }
          }

          val resolvedSymbols = result.resolvedSymbols
          val resolvedFrames = hashMapOf<IMCFrame, IMCFrame>()
          // Pairing is by position and stops at the shorter list, so frames beyond the returned
          // symbols get no entry.
          resolvedSymbols.zip(frames) { functionName, unresolvedFrame ->
            val (initialFrame, _) = unresolvedFrame
            val frame = if (functionName == targetDll) {
              // A symbol that was not resolved comes back as the dll name, so the original frame with its offset is kept
              initialFrame
            } else {
              ResolvedNativeIMCFrame(targetDll, functionName)
            }
            resolvedFrames[initialFrame] = frame
          }

          LOG.debug(formatLogMessage(targetDll, "Successfully resolved ${resolvedFrames.size} frames", result))
          return resolvedFrames
        }
        catch (e: Exception) {
          // Any exception is logged as an error, and every frame of this library maps to itself.
          LOG.error("Resolve for '$targetDll'", e)
          return frames.associate { it.first to it.first }
        }
      }

      /**
       * Builds a header line with the library and message, followed by the native log with
       * trailing whitespace trimmed, or " <empty>".
       */
      private fun formatLogMessage(targetDll: String, message: String, result: WindowsSymbolsResolver.ResolveResult): String {
        val builder = StringBuilder()
        builder.append("Resolve for '$targetDll': $message")
        builder.appendLine()
        builder.append("Native library log:")
        val resolveLog = result.resolveLog
        if (resolveLog.isNullOrEmpty()) {
          builder.append(" <empty>")
          builder.appendLine()
        }
        else {
          builder.appendLine().append(resolveLog.trimEnd())
          builder.appendLine()
        }

        return builder.toString()
      }
    }
  }
}
