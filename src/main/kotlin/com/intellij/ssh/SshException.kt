package com.intellij.ssh

/** A failure to connect to, sign in at or work with an SSH server. */
class SshException(message: String, cause: Throwable? = null) : Exception(message, cause)
