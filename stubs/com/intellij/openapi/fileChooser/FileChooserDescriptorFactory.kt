// Stand-in for the host IDE's FileChooserDescriptorFactory: ready-made chooser descriptors.
package com.intellij.openapi.fileChooser

object FileChooserDescriptorFactory {
  @JvmStatic
  fun createSingleFolderDescriptor() = FileChooserDescriptor(chooseFiles = false, chooseFolders = true)
}
