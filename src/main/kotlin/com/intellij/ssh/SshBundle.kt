/*
 * Formats messages from a bundle loaded on first use, filling MessageFormat placeholders such as
 * {0} with the parameters.
 */
package com.intellij.ssh

import java.text.MessageFormat
import java.util.ResourceBundle

/** The SSH messages from `messages/SshBundle.properties`. */
object SshBundle {
  private val bundle: ResourceBundle by lazy { ResourceBundle.getBundle("messages.SshBundle") }

  fun message(key: String, vararg params: Any?): String = MessageFormat.format(bundle.getString(key), *params)
}
