package com.intellij.profiler

import java.time.Duration

/** Whole hours, minutes and seconds, leading zero units left out: 90 seconds give "1m 30s", 0 gives "0s". */
fun durationToCompactString(duration: Duration): String {
  val seconds = duration.seconds
  val hours = seconds / 3600
  val minutes = seconds % 3600 / 60
  return when {
    hours > 0 -> "${hours}h ${minutes}m ${seconds % 60}s"
    minutes > 0 -> "${minutes}m ${seconds % 60}s"
    else -> "${seconds}s"
  }
}
