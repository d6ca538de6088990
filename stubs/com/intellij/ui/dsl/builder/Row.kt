// Stand-in for the host IDE's UI DSL Row: the components of one form row.
package com.intellij.ui.dsl.builder

import javax.swing.JComponent

class Row internal constructor() {
  internal val components = mutableListOf<JComponent>()

  fun <T : JComponent> cell(component: T): T = component.also { components.add(it) }
}
