package app.callbacks

import app.analytics.EventSink
import app.analytics.UiEvent

/**
 * Reports a tap on a named control to analytics.
 */
object ClickEvents {

    @JvmStatic
    fun track(eventName: String, sink: EventSink) {
        sink.handleEvent(UiEvent.GenericEvent(eventName))
    }
}
