package events

import org.greenrobot.eventbus.EventBus

/** The app's message bus: the default EventBus, where the archive posts its search queries. */
object MessageBus {

    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()
}
