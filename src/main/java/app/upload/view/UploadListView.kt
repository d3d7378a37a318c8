/*
 * Shows one UpdateEvent at a time and exposes an Observable of them.
 */
package app.upload.view

import app.update.UpdateEvent
import io.reactivex.rxjava3.core.Observable

interface UploadListView {

    fun showItem(event: UpdateEvent)

    val items: Observable<UpdateEvent>

}
