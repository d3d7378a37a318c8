package app.callbacks

import app.analytics.EventSink
import app.analytics.UiEvent

/**
 * Reports a named user action, e.g. a button click, to the analytics sink.
 */
object Analytics {
    @JvmStatic
    fun track(eventName: String, sink: EventSink) {
        sink.handleEvent(UiEvent.GenericEvent(eventName))
    }
}
