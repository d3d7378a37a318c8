package common

import app.analytics.EventSink
import app.analytics.UiEvent

/**
 * Records a named user action.
 */
object EventTracker {

    @JvmStatic
    fun track(eventName: String, sink: EventSink) = sink.handleEvent(UiEvent.GenericEvent(eventName))
}
