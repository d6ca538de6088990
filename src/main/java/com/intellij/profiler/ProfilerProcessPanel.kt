/*
 * Shows one profiler process as a closable tool-window tab whose body changes with the process
 * state: text for inactive, error and terminated states, a live placeholder with a ticking
 * duration while attached, a spinner while data is read or parsed, and the result component once
 * data is ready. Each state change reaches newUpdateUI, which does its work on the event thread
 * and ignores updates after the panel is disposed. The tab icon shows a live indicator while the
 * process is active, and stopLoading puts the plain icon back. Closing an active tab asks for
 * confirmation through the standard terminate dialog, and disposing the panel also disposes the
 * process.
 */
package com.intellij.profiler

import com.intellij.execution.TerminateRemoteProcessDialog
import com.intellij.execution.process.NopProcessHandler
import com.intellij.execution.runners.ExecutionUtil
import com.intellij.execution.ui.BaseContentCloseListener
import com.intellij.execution.ui.RunContentManagerImpl
import com.intellij.icons.AllIcons
import com.intellij.openapi.Disposable
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.ui.LoadingDecorator
import com.intellij.openapi.ui.SimpleToolWindowPanel
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.util.NlsContexts
import com.intellij.openapi.util.text.HtmlBuilder
import com.intellij.openapi.util.text.HtmlChunk
import com.intellij.openapi.util.text.StringUtil
import com.intellij.openapi.wm.ToolWindow
import com.intellij.profiler.actions.ExportProfilerResultAction
import com.intellij.profiler.api.Attached
import com.intellij.profiler.api.DataReady
import com.intellij.profiler.api.Inactive
import com.intellij.profiler.api.ParsingData
import com.intellij.profiler.api.ProfilerError
import com.intellij.profiler.api.ProfilerProcess
import com.intellij.profiler.api.ProfilerState
import com.intellij.profiler.api.ReadingData
import com.intellij.profiler.api.Terminated
import com.intellij.profiler.api.configurations.getConfigurationType
import com.intellij.ui.SimpleColoredComponent
import com.intellij.ui.components.JBLabel
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.ui.content.Content
import com.intellij.ui.content.ContentFactory
import com.intellij.util.concurrency.EdtExecutorService
import com.intellij.util.ui.AsyncProcessIcon
import com.intellij.util.ui.GridBag
import com.intellij.util.ui.StatusText.DEFAULT_ATTRIBUTES
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.components.BorderLayoutPanel
import java.awt.BorderLayout
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.io.File
import java.time.Duration
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.swing.Icon
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.SwingConstants
import org.jetbrains.annotations.Nls

class ProfilerProcessPanel(
  val profilerProcess: ProfilerProcess<*>,
  override @NlsContexts.TabTitle val tabName: String
) : AbstractProfilerToolWindowPanel() {

  /**
   * The tab's time is when the profiler attached, not when the panel was created.
   */
  override val time: Long = profilerProcess.attachedTimestamp

  /**
   * Falls back to the generic application icon when the configuration type, or its icon, is null.
   */
  private val tabIcon: Icon = profilerProcess.profilerConfiguration
                                .getConfigurationType()?.icon
                              ?: AllIcons.RunConfigurations.Application

  override val content: Content = ContentFactory.getInstance().createContent(this, tabName, true).apply {
    isCloseable = true
    putUserData(ToolWindow.SHOW_CONTENT_ICON, true)
    // Only the state at creation decides the live indicator; stopLoading later resets it to the
    // plain icon.
    icon = if (profilerProcess.state.isActive) ExecutionUtil.getLiveIndicator(tabIcon) else tabIcon
  }

  /**
   * One spinner panel is reused for both ReadingData and ParsingData, so moving from one to the
   * other only changes its text.
   */
  private val smallLoadingPanel = JBLoadingPanel(BorderLayout()) { parent ->
    LoadingDecorator(parent, this, 0, true, AsyncProcessIcon("ProfilerProcessLoading"))
  }.apply {
    background = EditorColorsManager.getInstance().globalScheme.defaultBackground
  }

  init {
    profilerProcess.helpId?.let {
      content.setHelpId(it)
    }
    // Renders the current state first so the tab is never empty; later changes arrive through the
    // listener.
    newUpdateUI(profilerProcess.state)
    profilerProcess.addStateChangedListener { _, it -> newUpdateUI(it) }
  }

  private fun newUpdateUI(state: ProfilerState) {
    // The listener may fire off the event thread, so Swing work is moved onto it; the disposed
    // check stops updates to a panel whose tab has already been released.
    UIUtil.invokeLaterIfNeeded {
      if (Disposer.isDisposed(this)) {
        return@invokeLaterIfNeeded
      }
      when (state) {
        is Inactive -> setCenteredText(profilerMessage("profiler.state.inactive"))
        is Attached -> setContent(ActiveProfilingPlaceholder(profilerProcess, this))
        is ReadingData -> setReadingData(profilerMessage("profiler.state.reading.data"))
        is ParsingData -> setReadingData(profilerMessage("profiler.state.parsing.data"))
        is DataReady -> {
          stopLoading()
          // The export action is added only when the ready state has a writer.
          state.writer?.let {
            myToolbarActions.add(ExportProfilerResultAction(it))
            updateToolbar()
          }
          // stopLoading has already cancelled the placeholder timer or spinner before the result
          // component replaces it.
          setContent(state.data.createTopLevelComponent(profilerProcess.project, this))

        }
        is ProfilerError -> {
          stopLoading()
          setCenteredText(profilerMessage("profiler.state.error", state.reason))
        }
        is Terminated -> {
          stopLoading()
          setCenteredText(profilerMessage("profiler.state.terminated"))
        }
      }
    }
  }

  override fun getSnapshotFile(): File? {
    // A snapshot file exists only once data is ready, and only for file-based processes; every
    // other case gives null.
    return if (profilerProcess.state is DataReady) {
      (profilerProcess as? FileBasedProfilerProcess)?.dumpFileWhenTargetProcessFinished
    } else {
      null
    }
  }

  private fun setReadingData(@Nls text: String) {
    // The cast reads the panel's displayed component, because this class's own content property is
    // the tab Content.
    val content = (this as SimpleToolWindowPanel).content
    // If the spinner is already shown, only its text changes; otherwise the placeholder timer is
    // stopped before the spinner takes its place.
    when (content) {
      smallLoadingPanel -> smallLoadingPanel.setLoadingText(text)
      else -> {
        (content as? ActiveProfilingPlaceholder)?.stop()
        smallLoadingPanel.setLoadingText(text)
        smallLoadingPanel.startLoading()
        setContent(smallLoadingPanel)
      }
    }
  }

  override fun onPanelAdd() {
    // The instance is not stored; the base class receives the tab content, the project and this
    // panel as its disposable.
    CloseListener()
  }

  override fun dispose() {
    super.dispose()
    // The panel owns the process, so closing the tab for good also disposes the profiler.
    Disposer.dispose(profilerProcess)
  }

  /**
   * Stops whichever of the placeholder timer or the spinner is currently shown.
   */
  private fun stopLoading() {
    (component as? ActiveProfilingPlaceholder)?.stop()
    (component as? JBLoadingPanel)?.stopLoading()
    content.icon = tabIcon
  }

  private fun setCenteredText(@NlsContexts.Label text: String) {
    // Escaping comes before the newline replacement, so message text such as an error reason is
    // shown literally while the inserted <br> tags still work.
    val body = StringUtil.escapeXmlEntities(text)
      .replace("\n", "<br>")
    val html = HtmlBuilder()
      .append(HtmlChunk.div("text-align: center").addRaw(body))
      .wrapWithHtmlBody()
      .toString()

    val label = JBLabel(html).apply {
      horizontalAlignment = SwingConstants.CENTER
      background = EditorColorsManager.getInstance().globalScheme.defaultBackground
    }

    setContent(BorderLayoutPanel().addToCenter(label))
  }

  private inner class CloseListener : BaseContentCloseListener(
    /*content=*/  content,
    /*project=*/  profilerProcess.project,
    /*disposable=*/this@ProfilerProcessPanel,
  ) {

    override fun disposeContent(content: Content) {
      // An active process is cleaned up by disposing the panel, which in turn disposes the
      // process.
      if (profilerProcess.state.isActive) {
        Disposer.dispose(this@ProfilerProcessPanel)
      }
      content.release()
    }

    override fun closeQuery(content: Content, modal: Boolean): Boolean {
      // An inactive profiler closes without asking.
      if (!profilerProcess.state.isActive) {
        return true
      }
      // The no-op handler stands in for the profiler so the standard terminate dialog can be used;
      // it is started and marked to use the default stopping behaviour.
      val profilerProcessProxyHandler = NopProcessHandler().also {
        it.startNotify()
        it.putUserData(RunContentManagerImpl.ALWAYS_USE_DEFAULT_STOPPING_BEHAVIOUR_KEY, true)
      }
      // the proxy handler finishes once profiling is no longer active
      profilerProcess.addStateChangedListener { _, newState ->
        if (!newState.isActive) {
          profilerProcessProxyHandler.destroyProcess()
        }
      }

      val sessionName = "Profiler for '${this@ProfilerProcessPanel.tabName}'"
      // A null result means the user cancelled, so the tab stays open; otherwise the profiler is
      // terminated and closing goes ahead.
      TerminateRemoteProcessDialog.show(profilerProcess.project, sessionName, profilerProcessProxyHandler)
                                   ?: return false
      profilerProcess.terminate()
      return true
    }
  }

  /**
   * Shown while profiling runs: the process name, the elapsed time and either a stop button or a
   * hint to stop the target.
   */
  private class ActiveProfilingPlaceholder(
    private val profilerProcess: ProfilerProcess<*>,
    parent: Disposable
  ) : JPanel(GridBagLayout()), Disposable {

    private val profiling = SimpleColoredComponent().apply {
      append(profilerMessage("profiler.placeholder.profiling"), DEFAULT_ATTRIBUTES)
    }
    private val processNameComponent = SimpleColoredComponent().apply {
      append("${profilerProcess.targetProcess.fullName}...", DEFAULT_ATTRIBUTES)
    }
    private val duration = SimpleColoredComponent().apply {
      append(profilerMessage("profiler.placeholder.duration"), DEFAULT_ATTRIBUTES)
    }
    private val durationTimeComponent = SimpleColoredComponent()

    /**
     * Runs on the event thread right away and then once a second until stop cancels it.
     */
    private var durationUpdater: ScheduledFuture<*>? = EdtExecutorService.getScheduledExecutorInstance().scheduleWithFixedDelay(
      ::updateProfilingDuration, 0, 1, TimeUnit.SECONDS)

    init {
      // Tied to the panel, so disposing the panel also cancels the timer.
      Disposer.register(parent, this)
      val gb = GridBag().setDefaultInsets(0, 0, 4, 10).setDefaultAnchor(GridBagConstraints.WEST)
      add(profiling, gb.nextLine().next())
      add(processNameComponent, gb.next().coverLine())

      add(duration, gb.nextLine().next())
      add(durationTimeComponent, gb.next().coverLine())

      // An empty component gives a blank spacer row above the stop control.
      add(SimpleColoredComponent(), gb.nextLine().next().coverLine())
      // A stop button appears only when the process can be stopped; otherwise a text hint tells
      // the user to stop the target to get results.
      if (profilerProcess.canBeStopped()) {
        val stopBtn = JButton().apply {
          isOpaque = false
          isFocusable = false
          text = profilerMessage("run.profiler.stopAndShow")
          addActionListener {
            profilerProcess.stop()
          }
        }
        add(stopBtn, gb.nextLine().next().coverLine().insetTop(4))
      }
      else {
        val stopTargetToGetResults = SimpleColoredComponent().apply {
          append(profilerMessage("profiler.link.stop.and.get"), DEFAULT_ATTRIBUTES)
        }
        add(stopTargetToGetResults, gb.nextLine().next().coverLine())
      }

      background = EditorColorsManager.getInstance().globalScheme.defaultBackground
    }

    private fun updateProfilingDuration() {
      // For example, attaching 65,000 ms ago gives a 65-second Duration, which
      // durationToCompactString formats.
      val duration = Duration.ofMillis(System.currentTimeMillis() - profilerProcess.attachedTimestamp)
      durationTimeComponent.clear()
      durationTimeComponent.append(durationToCompactString(duration), DEFAULT_ATTRIBUTES)
      revalidate()
      repaint()
    }

    /**
     * Can be called more than once: after the first cancel the field is null and later calls do
     * nothing.
     */
    fun stop() {
      durationUpdater?.let {
        it.cancel(true)
        durationUpdater = null
      }
    }

    override fun dispose() {
      stop()
    }
  }

}
