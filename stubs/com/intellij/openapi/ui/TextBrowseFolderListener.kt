// Stand-in for the host IDE's TextBrowseFolderListener: the browse button opens a JFileChooser and puts the chosen path in the field.
package com.intellij.openapi.ui

import com.intellij.openapi.fileChooser.FileChooserDescriptor
import com.intellij.openapi.project.Project
import java.io.File
import javax.swing.JFileChooser

open class TextBrowseFolderListener(private val descriptor: FileChooserDescriptor, @Suppress("UNUSED_PARAMETER") project: Project? = null) {

  fun browse(field: TextFieldWithBrowseButton) {
    val chooser = JFileChooser(field.text.takeIf { it.isNotEmpty() }?.let { File(it) })
    chooser.fileSelectionMode = when {
      descriptor.chooseFiles && descriptor.chooseFolders -> JFileChooser.FILES_AND_DIRECTORIES
      descriptor.chooseFolders -> JFileChooser.DIRECTORIES_ONLY
      else -> JFileChooser.FILES_ONLY
    }
    if (chooser.showOpenDialog(field) == JFileChooser.APPROVE_OPTION) {
      field.text = chooser.selectedFile.absolutePath
    }
  }
}
