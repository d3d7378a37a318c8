/*
 * Contract for loading a document image asynchronously into observable state, or for decoding a
 * stored payload or raw bytes synchronously by content type.
 */
package app.document.load

import androidx.lifecycle.LiveData
import app.common.UniqueEvent
import document.source.DocumentDetails
import document.payload.DocumentPayload
import invoice.ContentType

interface DocumentLoader {
    fun requestLoad(documentDetails: DocumentDetails)
    fun getState(): LiveData<UniqueEvent<LoadState>>
    fun loadFromPayload(payload: DocumentPayload?): LoadableDocument?
    fun loadFromBytes(documentAsBytes: ByteArray, contentType: ContentType): LoadableDocument?
}
