/*
 * Null holder: reports no metadata and returns null.
 */
package metadata

import invoice.InvoiceData

class EmptyMetadataHolder : MetadataHolder {
    override fun hasMetadata(): Boolean = false
    override fun getMetadata(): InvoiceData? = null
}
