package com.intellij.ssh.channels

import com.intellij.ssh.RemoteFileObject
import com.intellij.ssh.SshBundle
import com.intellij.ssh.SshException
import net.schmizz.sshj.SSHClient
import net.schmizz.sshj.sftp.FileMode
import net.schmizz.sshj.sftp.SFTPClient
import java.io.IOException

/** An open SFTP session; [close] ends it and its connection. */
class SftpChannel(private val client: SSHClient, internal val sftpClient: SFTPClient) : AutoCloseable {
  /** The files and folders in the folder at [path]; a link is what it points to, a file if that is missing. */
  @Throws(SshException::class)
  fun ls(path: String): List<RemoteFileObject> = sftpCall("failed.to.list", path) {
    sftpClient.ls(path).map {
      val filePath = if (path.endsWith("/")) path + it.name else "$path/${it.name}"
      RemoteFileObject(filePath, it.isDirectory || it.attributes.type == FileMode.Type.SYMLINK && isFolder(filePath))
    }
  }

  private fun isFolder(path: String): Boolean =
    try {
      sftpClient.stat(path).type == FileMode.Type.DIRECTORY
    } catch (e: IOException) {
      false
    }

  override fun close() {
    sftpClient.close()
    client.close()
  }

  internal fun <T> sftpCall(key: String, path: String, call: () -> T): T =
    try {
      call()
    } catch (e: IOException) {
      throw SshException(SshBundle.message(key, path, e.message), e)
    }
}
