package com.intellij.ssh

/** A file or folder on the SSH server, at its absolute [path]; the root "/" has the empty name. */
class RemoteFileObject(val path: String, val isDirectory: Boolean) {
  fun name(): String = path.substringAfterLast('/')
}
