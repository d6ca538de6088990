// Stand-in for the host IDE's RegistryValue: one registry key, read from its system property.
package com.intellij.openapi.util.registry

class RegistryValue(val key: String) {
  /** For a key with a choice of options, whether [option] is the one the property selects. */
  fun isOptionEnabled(option: String): Boolean = System.getProperty(key) == option
}
