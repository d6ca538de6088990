/*
 * Parses a recording in one pass with the JMC loader. A parser extension wraps the sink of each
 * known JfrEvent type so those events also feed the builder. The loaded items are wrapped in a
 * StreamModel, from which JfrContentsDescriptor derives flags for building the ProfilerData.
 */
package com.intellij.profiler.ultimate.jfr

import com.intellij.openapi.project.Project
import com.intellij.profiler.api.ProfilerData
import com.intellij.profiler.ultimate.jfr.events.JfrEvent
import com.intellij.profiler.ultimate.jfr.jmc.StreamModel
import java.io.File
import org.openjdk.jmc.flightrecorder.JfrLoaderToolkit
import org.openjdk.jmc.flightrecorder.parser.IEventSink
import org.openjdk.jmc.flightrecorder.parser.IEventSinkFactory
import org.openjdk.jmc.flightrecorder.parser.IParserExtension
import org.openjdk.jmc.flightrecorder.parser.ValueField

/**
 * Parses the recording [file] with the JMC parser: every event goes to the [StreamModel], and the
 * events of the known [JfrEvent] types also to a [JFRProfilerData.Builder]. Throws when the file is
 * no readable recording.
 */
fun readJfrRecording(file: File, project: Project?,
                     progressTracker: MultipleStepsProgressTracker = MultipleStepsProgressTracker()): ProfilerData {
  val builder = JFRProfilerData.Builder(project)
  val extension = object : IParserExtension {
    override fun getEventSinkFactory(subFactory: IEventSinkFactory) = object : IEventSinkFactory {
      override fun create(identifier: String, label: String?, category: Array<String>?, description: String?,
                          dataStructure: List<ValueField>): IEventSink {
        val sink = subFactory.create(identifier, label, category, description, dataStructure)
        // Event types outside JfrEvent keep the loader's own sink unchanged, so they reach only
        // the StreamModel.
        val event = JfrEvent.find(identifier) ?: return sink
        // Field positions must be recorded before any addEvent of this type, because the builder
        // reads the stack and sample fields by index.
        builder.setDataStructure(event, dataStructure)
        return IEventSink { values ->
          builder.addEvent(event, values)
          // Forwarding keeps these events in the StreamModel too, so the descriptor and the
          // all-events tab still see them.
          sink.addEvent(values)
        }
      }

      override fun flush() = subFactory.flush()
    }
  }
  val model = StreamModel(file.inputStream().buffered().use { JfrLoaderToolkit.loadEvents(it, listOf(extension)) })
  return builder.create(model, progressTracker, JfrContentsDescriptor.of(model))
}
