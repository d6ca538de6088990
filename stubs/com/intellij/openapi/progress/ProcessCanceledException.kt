// Stand-in for the host IDE's ProcessCanceledException: thrown when a task's progress was cancelled.
package com.intellij.openapi.progress

class ProcessCanceledException : RuntimeException()
