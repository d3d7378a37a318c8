package app.callbacks

import app.analytics.EventSink
import app.analytics.UiEvent

/**
 * Logs a named user action (a tap) to analytics.
 */
object EventTracker {

    @JvmStatic
    fun trackEvent(eventName: String, eventSink: EventSink) {
        eventSink.handleEvent(UiEvent.GenericEvent(eventName))
    }
}
