// Stand-in for the host IDE's RemoteCredentials: where and as whom to connect over SSH.
package com.intellij.remote

/** Signs in with [password], or with the private key in [privateKeyFile] (opened with [passphrase]) when it is set. */
class RemoteCredentials(
  val host: String,
  val port: Int,
  val userName: String,
  val password: String? = null,
  val privateKeyFile: String? = null,
  val passphrase: String? = null,
)
