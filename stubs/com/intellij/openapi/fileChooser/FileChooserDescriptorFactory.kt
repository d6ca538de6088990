// Stand-in for the host IDE's FileChooserDescriptorFactory: the usual chooser descriptors.
package com.intellij.openapi.fileChooser

object FileChooserDescriptorFactory {
  @JvmStatic
  fun createSingleFileDescriptor(): FileChooserDescriptor = FileChooserDescriptor(chooseFiles = true, chooseFolders = false)

  @JvmStatic
  fun createSingleFolderDescriptor(): FileChooserDescriptor = FileChooserDescriptor(chooseFiles = false, chooseFolders = true)
}
