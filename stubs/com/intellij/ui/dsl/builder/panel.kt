// Stand-in for the host IDE's Kotlin UI DSL entry point: builds a form panel from rows.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import java.awt.GridBagLayout

fun panel(init: Panel.() -> Unit): DialogPanel = DialogPanel(GridBagLayout()).also { Panel(it).init() }
