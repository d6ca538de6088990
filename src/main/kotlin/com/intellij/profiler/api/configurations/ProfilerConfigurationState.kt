package com.intellij.profiler.api.configurations

/** The saved settings of one profiler configuration. */
interface ProfilerConfigurationState
