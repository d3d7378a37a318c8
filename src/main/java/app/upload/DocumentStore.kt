/*
 * Declares saving a document's bytes under an external id, either returned as a Completable or run
 * in the background.
 */
package app.upload

import io.reactivex.rxjava3.core.Completable
interface DocumentStore {

    fun saveDocument(externalId: Long, data: ByteArray?, contentType: String): Completable

    fun saveDocumentInBackground(externalId: Long, data: ByteArray?, contentType: String)

}
