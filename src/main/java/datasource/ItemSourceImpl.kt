/*
 * Exposes the list view's items stream as is; each items() call reads the property again.
 */
package datasource

import app.update.UpdateEvent
import app.upload.view.UploadListView
import io.reactivex.rxjava3.core.Observable

class ItemSourceImpl(private val repository: UploadListView) : ItemSource {
    override fun items(): Observable<UpdateEvent> =
        repository.items
}
