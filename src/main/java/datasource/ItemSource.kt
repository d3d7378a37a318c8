/*
 * Contract for a stream of update events.
 */
package datasource

import app.update.UpdateEvent
import io.reactivex.rxjava3.core.Observable

interface ItemSource {
    fun items(): Observable<UpdateEvent>
}
