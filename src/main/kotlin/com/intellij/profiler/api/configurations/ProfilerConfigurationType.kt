package com.intellij.profiler.api.configurations

import com.intellij.icons.AllIcons
import com.intellij.profiler.ultimate.async.configurations.AsyncProfilerConfigurationStateBase
import com.intellij.profiler.ultimate.jfr.configuration.JFRConfigurationState
import javax.swing.Icon

/** A kind of profiler configuration: its icon, and the class of the settings it keeps. */
class ProfilerConfigurationType(val icon: Icon?, internal val stateClass: Class<out ProfilerConfigurationState>)

private val configurationTypes = listOf(
  ProfilerConfigurationType(AllIcons.Actions.Profile, JFRConfigurationState::class.java),
  ProfilerConfigurationType(AllIcons.Actions.Profile, AsyncProfilerConfigurationStateBase::class.java))

/** The kind whose settings these are, or null for settings of no known kind. */
fun ProfilerConfigurationState.getConfigurationType(): ProfilerConfigurationType? = configurationTypes.firstOrNull { it.stateClass.isInstance(this) }
