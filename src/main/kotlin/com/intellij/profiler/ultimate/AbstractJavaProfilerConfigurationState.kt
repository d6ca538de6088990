/*
 * A settings base where each property keeps its value in its own StoredProperty delegate, so a
 * subclass declares a setting with its default in one line.
 */
package com.intellij.profiler.ultimate

import com.intellij.profiler.api.configurations.ProfilerConfigurationState
import com.intellij.util.xmlb.annotations.Attribute
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A named profiler configuration of a Java process; subclasses keep their settings in [string] and [property] delegates. */
abstract class AbstractJavaProfilerConfigurationState : ProfilerConfigurationState {

  /**
   * Saved as an XML attribute, and null until a name is set.
   */
  @get:Attribute
  var displayName: String? by string()

  protected fun string(defaultValue: String? = null): ReadWriteProperty<Any, String?> = property(defaultValue)

  protected fun <T> property(defaultValue: T): ReadWriteProperty<Any, T> = StoredProperty(defaultValue)

  /**
   * One instance holds one value and ignores thisRef and property, so each property needs its own
   * delegate.
   */
  private class StoredProperty<T>(private var value: T) : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
      this.value = value
    }
  }
}
