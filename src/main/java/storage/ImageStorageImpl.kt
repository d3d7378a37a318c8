package storage

import invoice.InvoiceData

/**
 * Writes the metadata row through the DAO; a failing write reaches the caller.
 */
class ImageStorageImpl(private val api: MetadataDao) : ImageStorage {
    override fun save(document: InvoiceData) {
        api.updateMetadata(document)
    }
}
