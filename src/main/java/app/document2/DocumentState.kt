/*
 * Lists the states a document presenter publishes while getting a document: subscribed, a URL to
 * load, an error or error code, loaded bytes with their type, or idle.
 */
package app.document2

import io.reactivex.rxjava3.disposables.Disposable
import document.source.DocumentDetails
import invoice.ContentType

sealed class DocumentState {
    data class DocumentLoadFromUrl(val documentDetails: DocumentDetails) : app.document2.DocumentState()
    data class Subscribed(val disposable: Disposable?) : app.document2.DocumentState()
    data class DocumentRetrieveError(val error: Throwable) : app.document2.DocumentState()
    data class DocumentRetrieveErrorCode(val errorCode: Int) : app.document2.DocumentState()
    /**
     * This is a plain class, so two instances compare by identity and not by their bytes.
     */
    class DocumentLoaded(val data: ByteArray, val contentType: ContentType) : app.document2.DocumentState()
    object Idle : app.document2.DocumentState()
}
