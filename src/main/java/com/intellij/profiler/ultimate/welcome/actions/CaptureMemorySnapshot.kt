/*
 * Captures a heap dump of a running process into a snapshot folder and registers the resulting
 * file in the project's profile history. The action first works out the folder: it uses the one in
 * the settings, or the default folder when none is set. If that folder does not exist, it asks the
 * user to pick one in a dialog. The dump then runs in a background task under a unique timestamped
 * .hprof name. The companion's snapshotFolder property reads and writes shared settings state, so
 * the dialog, the action and the follow-up balloon all see the same value.
 */
package com.intellij.profiler.ultimate.welcome.actions

import com.intellij.icons.AllIcons
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.fileChooser.FileChooserDescriptorFactory
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.progress.Task
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.MessageType
import com.intellij.openapi.ui.TextBrowseFolderListener
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.profiler.CommonProfilerUISettings
import com.intellij.profiler.ProfilerManager
import com.intellij.profiler.ProfilerToolWindowManager
import com.intellij.profiler.api.ProfileHistoryConfiguration
import com.intellij.profiler.api.monitor.JavaProcessMonitor
import com.intellij.profiler.getDefaultSnapshotFolder
import com.intellij.profiler.ultimate.profilerMessage
import com.intellij.ui.components.JBTextField
import com.intellij.ui.dsl.builder.panel
import com.intellij.util.io.exists
import com.intellij.util.text.UniqueNameGenerator

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.text.SimpleDateFormat
import java.util.Date

abstract class CaptureMemorySnapshot : DumbAwareAction({ profilerMessage("ui.profiler.welcome.screen.processes.capture") }, AllIcons.Actions.Dump) {
  companion object {
    /**
     * A missing or blank setting gives null, which callers treat as "use the default folder"; the
     * setter stores an absolute path string, or clears the setting when given null.
     */
    var snapshotFolder: Path?
      get() = CommonProfilerUISettings.getInstance().state.snapshotOptions.folder?.takeIf { !it.isBlank() }?.let { Path.of(it) }
      private set(value) {
        CommonProfilerUISettings.getInstance().state.snapshotOptions.folder = value?.toAbsolutePath()?.toString()
      }

    /**
     * The result is appName, an underscore, the pid, another underscore, then a
     * day.month.year_hour.minute.second timestamp that uses dots instead of colons.
     */
    @JvmStatic
    fun format(processId: Int, appName: String): String =
      appName + "_" + processId + "_" + SimpleDateFormat("dd.MM.yyyy_HH.mm.ss").format(Date())

    /**
     * Returns true only when the user confirms the dialog; a blank field clears the setting and
     * passes null to onFolderChange.
     */
    fun openDialogToChangeSnapshotFolder(project: Project, onFolderChange: (Path?) -> Unit = {}): Boolean {
      val textField = TextFieldWithBrowseButton.NoPathCompletion()
      ((textField.textField as? JBTextField)?.emptyText)?.text = getDefaultSnapshotFolder().toString()
      textField.text = snapshotFolder?.toAbsolutePath()?.toString().orEmpty()
      textField.addBrowseFolderListener(TextBrowseFolderListener(FileChooserDescriptorFactory.createSingleFolderDescriptor(), project))

      val dialog = com.intellij.ui.components.dialog(
        title = profilerMessage("ui.profiler.welcome.screen.snapshots.noFolder.title"),
        panel = panel {
          changeFolderPanel(textField)
        },
        focusedComponent = textField.textField,
        ok = {
          if (textField.text.isNotBlank() && !Path.of(textField.text).exists()) {
            listOf(ValidationInfo(profilerMessage("ui.profiler.welcome.screen.snapshots.folder.noFolder.text"), textField.textField))
          }
          else {
            null
          }
        }
      )
      return dialog.showAndGet().also {
        if (it) {
          if (textField.text.isBlank()) {
            snapshotFolder = null
            onFolderChange(null)
          }
          else {
            Path.of(textField.text).let { folder ->
              snapshotFolder = folder
              onFolderChange(folder)
            }
          }
        }
      }
    }
  }

  abstract val processId: Int
  abstract val applicationName: String

  // Runs on the background task's thread after the dump is registered and before any
  // folder-suggestion balloon.
  open fun afterDumpCreated(project: Project, file: File) {}

  override fun actionPerformed(e: AnActionEvent) {
    val pid = processId
    // A negative pid means there is no process to dump, so the action does nothing.
    if (pid < 0) {
      return
    }
    val project = e.project ?: return
    // This local variable shadows the companion property; the dialog callback below reassigns it.
    // Because the dialog is modal, the existence check that follows sees the new value, and the
    // action stops if the user cancels or the folder still does not exist.
    var snapshotFolder = snapshotFolder ?: getDefaultSnapshotFolder()
    if (!snapshotFolder.exists()) {
      openDialogToChangeSnapshotFolder(project) { snapshotFolder = it ?: getDefaultSnapshotFolder() }
      if (!snapshotFolder.exists()) return
    }

    // The false argument makes the task non-cancellable.
    object : Task.Backgroundable(project, profilerMessage("ui.profiler.welcome.screen.processes.capturing"), false) {
      override fun run(indicator: ProgressIndicator) {
        val appName = applicationName
        try {
          // The validator lists the folder again for each candidate, so a counter after "_" is
          // added only when a file with that exact name already exists.
          val name = UniqueNameGenerator.generateUniqueName("", format(pid, appName), ".hprof", "_", "") { name ->
            Files.list(snapshotFolder).use { files ->
              !files.anyMatch { name == it.fileName.toString() }
            }
          }

          val file = snapshotFolder.resolve(name).toFile()

          JavaProcessMonitor.dumpHeap(pid, file.absolutePath)
          // The file is registered only after dumpHeap returns; a failed dump never reaches
          // history.
          ProfileHistoryConfiguration.getInstance(project).register(file)

          afterDumpCreated(project, file)

          // No folder configured in the settings: suggest choosing one
          if (CaptureMemorySnapshot.snapshotFolder == null) {
            ProfilerToolWindowManager.getInstance(project)
              .showBalloon(profilerMessage("ui.profiler.welcome.screen.snapshots.folder.balloon.setFolder.text", snapshotFolder.toAbsolutePath().toString()), MessageType.WARNING) { balloon ->
                balloon.addAction(DumbAwareAction.create(profilerMessage("ui.profiler.welcome.screen.snapshots.folder.changeFolder.action.text")) { _ ->
                  if (openDialogToChangeSnapshotFolder(project)) {
                    // The balloon stays open if the user cancels the dialog.
                    balloon.expire()
                  }
                })
              }
          }
        }
        catch (e: IOException) {
          // Only IOException is caught here; it shows a sticky error naming the app and is logged
          // at info level, while other exceptions escape the task.
          ProfilerManager.showStickyError(profilerMessage("ui.profiler.welcome.screen.processes.capturing.error", appName), project)
          Logger.getInstance(JavaProcessMonitor::class.java).info(e)
        }
      }
    }.queue()
  }

}
