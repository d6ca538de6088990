// Stand-in for the host IDE's PerformInBackgroundOption: whether a task starts in the background.
package com.intellij.openapi.progress

enum class PerformInBackgroundOption { DEAF, ALWAYS_BACKGROUND }
