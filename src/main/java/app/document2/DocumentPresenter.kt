/*
 * Contract a screen uses to restore a presenter from a bundle, watch its document state and
 * resolve the document to show.
 */
package app.document2

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.common.UniqueEvent
import document.payload.DocumentPayload

interface DocumentPresenter {
    fun restore(bundle: Bundle?)
    fun getState(): LiveData<UniqueEvent<DocumentState>>
    fun resolveDocument(bundle: Bundle?): DocumentPayload?
}
