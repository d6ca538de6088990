package com.intellij.profiler.ultimate.jfr

import com.intellij.profiler.ultimate.jfr.jmc.StreamModel
import org.openjdk.jmc.flightrecorder.jdk.JdkAttributes
import org.openjdk.jmc.flightrecorder.jdk.JdkTypeIDs

/**
 * What a recording holds, as far as reading its stacks goes: whether its native stacks are of
 * little worth (an async profiler recording without native call stacks), whether it is an async
 * profiler recording made on Windows, whether the target ran on the JetBrains Runtime, and the
 * wall-clock sampling interval of a wall-clock recording.
 */
data class JfrContentsDescriptor(
  val areNativeStacksDevalued: Boolean,
  val isWinAsyncDump: Boolean,
  val isJetBrainsRuntime: Boolean,
  val wallClockIntervalMs: Long?
) {
  companion object {
    fun of(model: StreamModel): JfrContentsDescriptor {
      // The async profiler writes its options as recording settings; "engine" is only among its own.
      val settings = model.values(JdkTypeIDs.RECORDING_SETTING, JdkAttributes.REC_SETTING_NAME)
        .zip(model.values(JdkTypeIDs.RECORDING_SETTING, JdkAttributes.REC_SETTING_VALUE)).toMap()
      val isAsync = "engine" in settings
      val os = model.values(JdkTypeIDs.OS_INFORMATION, JdkAttributes.OS_VERSION).firstOrNull().orEmpty()
      val jvm = model.values(JdkTypeIDs.VM_INFO, JdkAttributes.JVM_VERSION).firstOrNull().orEmpty()
      val intervalNs = settings["interval"]?.toLongOrNull()
      return JfrContentsDescriptor(
        areNativeStacksDevalued = isAsync && settings["cstack"] == "no",
        isWinAsyncDump = isAsync && os.contains("Windows"),
        isJetBrainsRuntime = jvm.contains("JBR"),
        wallClockIntervalMs = if (isAsync && settings["event"] == "wall" && intervalNs != null) intervalNs / 1_000_000 else null
      )
    }
  }
}
