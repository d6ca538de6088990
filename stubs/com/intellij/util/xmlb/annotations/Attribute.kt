// Stand-in for the host IDE's xmlb Attribute: marks a property stored as an XML attribute of the settings.
package com.intellij.util.xmlb.annotations

@Target(AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Attribute
