// Stand-in for the host IDE's FileChooserDescriptor: whether a chooser picks files, folders, or both.
package com.intellij.openapi.fileChooser

class FileChooserDescriptor(val chooseFiles: Boolean, val chooseFolders: Boolean)
