package delivery

import invoice.InvoiceData
import storage.MetadataDao

class MetadataSaver(private val api: MetadataDao) {

    /** The DAO, as the archive tabs read it. */
    val archiveDao: MetadataDao get() = api

    /**
     * Writes through to the DAO; any exception from updateMetadata reaches the caller.
     */
    fun saveMetadata(metadata: InvoiceData) {
        api.updateMetadata(metadata)
    }
}
