// Stand-in for the host IDE's com.intellij.util.io path helpers: whether a path exists.
package com.intellij.util.io

import java.nio.file.Files
import java.nio.file.Path

fun Path.exists(): Boolean = Files.exists(this)
