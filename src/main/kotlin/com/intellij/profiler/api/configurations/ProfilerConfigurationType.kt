package com.intellij.profiler.api.configurations

import javax.swing.Icon

/** A kind of profiler configuration: its name and icon, and the class of the settings it keeps. */
class ProfilerConfigurationType(val displayName: String, val icon: Icon?, private val stateClass: Class<out ProfilerConfigurationState>) {
  companion object {
    private val types = java.util.concurrent.CopyOnWriteArrayList<ProfilerConfigurationType>()

    fun register(type: ProfilerConfigurationType) {
      types.add(type)
    }

    internal fun of(state: ProfilerConfigurationState): ProfilerConfigurationType? = types.firstOrNull { it.stateClass.isInstance(state) }
  }
}

/** The registered kind whose settings these are, or null when none is. */
fun ProfilerConfigurationState.getConfigurationType(): ProfilerConfigurationType? = ProfilerConfigurationType.of(this)
