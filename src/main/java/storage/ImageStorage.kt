package storage

import invoice.InvoiceData

/**
 * Keeps a shared document's metadata on the device, beside the stored file bytes.
 */
interface ImageStorage {
    fun save(document: InvoiceData)
}
