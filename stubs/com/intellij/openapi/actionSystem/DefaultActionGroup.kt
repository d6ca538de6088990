// Stand-in for the host IDE's DefaultActionGroup: an ordered list of actions.
package com.intellij.openapi.actionSystem

class DefaultActionGroup {
  private val actions = mutableListOf<AnAction>()

  fun add(action: AnAction) {
    actions.add(action)
  }

  fun getChildren(): List<AnAction> = actions.toList()
}
