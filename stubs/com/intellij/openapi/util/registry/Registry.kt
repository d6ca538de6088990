// Stand-in for the host IDE's Registry: each key is a system property, defaulting to misc/registry.properties or the caller's default.
package com.intellij.openapi.util.registry

import java.util.MissingResourceException
import java.util.Properties

object Registry {
  private val defaults: Properties by lazy {
    Properties().apply {
      Registry::class.java.classLoader.getResources("misc/registry.properties").asSequence().forEach { url ->
        url.openStream().use { load(it) }
      }
    }
  }

  private fun value(key: String): String? = System.getProperty(key) ?: defaults.getProperty(key)

  @JvmStatic
  fun `is`(key: String): Boolean =
    (value(key) ?: throw MissingResourceException("Registry key $key is not defined", "registry", key)).toBoolean()

  @JvmStatic
  fun `is`(key: String, defaultValue: Boolean): Boolean = value(key)?.toBoolean() ?: defaultValue

  @JvmStatic
  fun get(key: String): RegistryValue = RegistryValue(value(key))

  /** A key's value; a choice key holds the name of its selected option. */
  class RegistryValue(private val value: String?) {
    fun isOptionEnabled(option: String): Boolean = value == option
  }
}
