package com.intellij.profiler.ultimate.jfr.configuration

import com.intellij.profiler.ultimate.AbstractJavaProfilerConfigurationState
import com.intellij.util.xmlb.annotations.Attribute

/** A Java Flight Recorder configuration: the JDK's event settings (`default` or `profile`, or a .jfc path) it records with. */
class JFRConfigurationState : AbstractJavaProfilerConfigurationState() {
  @get:Attribute
  var settings: String? by string("profile")
}
