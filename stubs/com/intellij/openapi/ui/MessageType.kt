// Stand-in for the host IDE's MessageType: the kind of a balloon message.
package com.intellij.openapi.ui

enum class MessageType { WARNING, ERROR }
