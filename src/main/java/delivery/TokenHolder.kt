package delivery

import document.model.CreatedDocumentData
import invoice.InvoiceData
import storage.MetadataDao
import io.reactivex.rxjava3.core.Single

/**
 * Sends a document through the DAO, which is kept private.
 */
class TokenHolder(private val api: MetadataDao) {
    /**
     * Posts the document's file and metadata to the backend; the result carries the new id.
     */
    fun sendDocument(document: InvoiceData): Single<CreatedDocumentData> =
        api.loadAttachmentsFromDocument(document)
}
