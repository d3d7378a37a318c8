/*
 * Contract for handing one update event to a destination.
 */
package datasource

import app.update.UpdateEvent

interface ItemSink {
    fun save(update: UpdateEvent)
}
