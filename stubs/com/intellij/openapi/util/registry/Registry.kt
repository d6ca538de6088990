// Stand-in for the host IDE's Registry: each key is a JVM system property; misc/registry.properties holds the defaults of the plug-in's keys.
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

  /** The flag [key], or its default from `misc/registry.properties`; a key with neither is an error. */
  @JvmStatic
  fun `is`(key: String): Boolean =
    (System.getProperty(key) ?: defaults.getProperty(key)
     ?: throw MissingResourceException("Registry key $key is not defined", "registry", key)).toBoolean()

  /** The flag [key], or [defaultValue] when the property is unset. */
  @JvmStatic
  fun `is`(key: String, defaultValue: Boolean): Boolean = System.getProperty(key)?.toBoolean() ?: defaultValue

  @JvmStatic
  fun get(key: String): RegistryValue = RegistryValue(key)
}
