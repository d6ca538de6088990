package com.intellij.profiler

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.MessageType
import com.intellij.ui.content.ContentFactory
import com.intellij.ui.content.ContentManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent

/** The profiler tool window of a project: its tabs and the balloons shown over it. */
class ProfilerToolWindowManager private constructor(val project: Project) {
  val contentManager = ContentManager()
  private val balloons = CopyOnWriteArrayList<Balloon>()

  /** The balloons not yet closed, oldest first. */
  val shownBalloons: List<Balloon> get() = balloons.filter { !it.isExpired }

  /** A message over the tool window, with links to actions, until it expires. */
  class Balloon(val text: String, val type: MessageType) {
    val actions = CopyOnWriteArrayList<AnAction>()
    @Volatile var isExpired = false
      private set

    fun addAction(action: AnAction) {
      actions.add(action)
    }

    fun expire() {
      isExpired = true
    }
  }

  fun addTab(panel: AbstractProfilerToolWindowPanel) {
    contentManager.addContent(panel.content)
    panel.onPanelAdd()
  }

  fun addTab(component: JComponent, title: String) {
    contentManager.addContent(ContentFactory.getInstance().createContent(component, title, false).apply { isCloseable = true })
  }

  fun showBalloon(text: String, type: MessageType, configure: (Balloon) -> Unit = {}) {
    balloons.add(Balloon(text, type).also(configure))
  }

  companion object {
    private val instances = ConcurrentHashMap<Project, ProfilerToolWindowManager>()

    @JvmStatic
    fun getInstance(project: Project): ProfilerToolWindowManager = instances.computeIfAbsent(project) { ProfilerToolWindowManager(it) }
  }
}
