package datasource

import app.update.UpdateEvent
import xn.Observable

/**
 * Stream of update events for the upload list.
 */
interface ItemSource {
    fun items(): Observable<UpdateEvent>
}
