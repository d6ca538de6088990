// Stand-in for the host IDE's RunContentManagerImpl: only its process handler flag key.
package com.intellij.execution.ui

import com.intellij.openapi.util.Key

object RunContentManagerImpl {
  /** Set on a handler whose stop is always the default one, with no choice to detach. */
  @JvmField
  val ALWAYS_USE_DEFAULT_STOPPING_BEHAVIOUR_KEY = Key<Boolean>("ALWAYS_USE_DEFAULT_STOPPING_BEHAVIOUR_KEY")
}
