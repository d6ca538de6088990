package com.intellij.ssh

import com.intellij.remote.RemoteCredentials
import com.intellij.ssh.channels.SftpChannel
import net.schmizz.sshj.SSHClient
import net.schmizz.sshj.transport.verification.PromiscuousVerifier
import java.io.IOException

fun RemoteCredentials.connectionBuilder(): ConnectionBuilder = ConnectionBuilder(this)

/** Connects to the server that [credentials] name, with sshj. */
class ConnectionBuilder(private val credentials: RemoteCredentials) {
  /** Signs in and opens an SFTP channel; [timeoutInSeconds] 0 waits as long as the connection takes. */
  @Throws(SshException::class)
  fun openSftpChannel(timeoutInSeconds: Int): SftpChannel {
    val client = SSHClient()
    try {
      // Any server key is accepted: the browser checks no known hosts.
      client.addHostKeyVerifier(PromiscuousVerifier())
      client.connectTimeout = timeoutInSeconds * 1000
      client.timeout = timeoutInSeconds * 1000
      client.connect(credentials.host, credentials.port)
      val keyFile = credentials.privateKeyFile
      if (keyFile != null) {
        val keys = credentials.passphrase?.let { client.loadKeys(keyFile, it) } ?: client.loadKeys(keyFile)
        client.authPublickey(credentials.userName, keys)
      } else {
        client.authPassword(credentials.userName, credentials.password.orEmpty())
      }
      return SftpChannel(client, client.newSFTPClient())
    } catch (e: IOException) {
      client.close()
      throw SshException(SshBundle.message("failed.to.connect", credentials.userName, credentials.host, credentials.port.toString(), e.message), e)
    }
  }
}
