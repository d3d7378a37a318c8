package delivery

import document.model.UpdatedDocumentData
import invoice.InvoiceData
import storage.MetadataDao
import io.reactivex.rxjava3.core.Single

/**
 * Sends a sent document's changed metadata, through the DAO it keeps private.
 */
class LogHolder(private val api: MetadataDao) {
    fun createDocument(metadata: InvoiceData): Single<UpdatedDocumentData> = api.loadDocumentState(metadata)
}
