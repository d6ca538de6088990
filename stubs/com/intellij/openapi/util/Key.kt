// Stand-in for the host IDE's Key: a typed key for user data.
package com.intellij.openapi.util

class Key<T>(private val name: String) {
  override fun toString() = name
}
