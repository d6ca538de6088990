// Stand-in for the host IDE's UI DSL AlignX: how a cell takes the row's width.
package com.intellij.ui.dsl.builder

enum class AlignX { FILL }
