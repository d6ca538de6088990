// Stand-in for the host IDE's TextBrowseFolderListener: picks a path with a file chooser and puts it into the field.
package com.intellij.openapi.ui

import com.intellij.openapi.fileChooser.FileChooserDescriptor
import com.intellij.openapi.project.Project
import java.io.File
import javax.swing.JFileChooser

open class TextBrowseFolderListener(private val descriptor: FileChooserDescriptor, private val project: Project? = null) {
  fun choose(field: TextFieldWithBrowseButton) {
    val chooser = JFileChooser(field.text.ifBlank { null })
    chooser.fileSelectionMode = if (descriptor.chooseFolders) JFileChooser.DIRECTORIES_ONLY else JFileChooser.FILES_ONLY
    if (chooser.showOpenDialog(field) == JFileChooser.APPROVE_OPTION) field.text = chooser.selectedFile.absolutePath
  }
}
