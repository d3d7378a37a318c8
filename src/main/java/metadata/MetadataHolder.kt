package metadata

import invoice.InvoiceData

/**
 * Check hasMetadata before relying on getMetadata, which may return null.
 */
interface MetadataHolder {
    fun hasMetadata(): Boolean
    fun getMetadata(): InvoiceData?
}
