// Stand-in for the host IDE's Disposable: something that releases its resources once.
package com.intellij.openapi

fun interface Disposable {
  fun dispose()
}
