// Stand-in for the host IDE's ProgressIndicator: what a running task checks to learn it was cancelled.
package com.intellij.openapi.progress

interface ProgressIndicator {
  val isCanceled: Boolean
}
