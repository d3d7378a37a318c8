package delivery

import invoice.InvoiceData
import storage.MetadataDao

class MetadataSaver(private val api: MetadataDao) {

    /**
     * Writes through to the DAO; any exception from updateMetadata reaches the caller.
     */
    fun saveMetadata(metadata: InvoiceData) {
        api.updateMetadata(metadata)
    }
}
