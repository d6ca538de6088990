package com.intellij.ssh.impl.sshj

import com.intellij.ssh.SshException
import com.intellij.ssh.channels.SftpChannel

/** Makes the folder at [path] and any of its parents that are missing. */
@Throws(SshException::class)
fun SftpChannel.createDirectories(path: String) = sftpCall("failed.to.create", path) { sftpClient.mkdirs(path) }
