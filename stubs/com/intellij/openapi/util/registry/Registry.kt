// Stand-in for the host IDE's Registry: each key is a JVM system property.
package com.intellij.openapi.util.registry

object Registry {
  /** The flag [key], or [defaultValue] when the property is unset. */
  @JvmStatic
  fun `is`(key: String, defaultValue: Boolean): Boolean = System.getProperty(key)?.toBoolean() ?: defaultValue

  @JvmStatic
  fun get(key: String): RegistryValue = RegistryValue(key)
}
