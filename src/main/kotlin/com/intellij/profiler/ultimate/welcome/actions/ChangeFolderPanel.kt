package com.intellij.profiler.ultimate.welcome.actions

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.profiler.ultimate.profilerMessage
import com.intellij.ui.dsl.builder.Panel

/** The row of the snapshot folder dialog: the folder field under its label. */
internal fun Panel.changeFolderPanel(textField: TextFieldWithBrowseButton) {
  row(profilerMessage("ui.profiler.welcome.screen.snapshots.folder.label")) {
    cell(textField)
  }
}
