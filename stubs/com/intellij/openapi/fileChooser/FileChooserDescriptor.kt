// Stand-in for the host IDE's FileChooserDescriptor: whether a chooser picks files or folders.
package com.intellij.openapi.fileChooser

class FileChooserDescriptor(val chooseFiles: Boolean, val chooseFolders: Boolean)
