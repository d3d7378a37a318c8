/*
 * Forwards each saved update to the list view's showItem; nothing is stored here.
 */
package datasource

import app.update.UpdateEvent
import app.upload.view.UploadListView

class ItemSinkImpl(private val repository: UploadListView) : ItemSink {

    override fun save(update: UpdateEvent) {
        repository.showItem(update)
    }
}
