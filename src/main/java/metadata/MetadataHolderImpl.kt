/*
 * Wraps one fixed InvoiceData and always reports it present.
 */
package metadata

import invoice.InvoiceData

class MetadataHolderImpl(private val metadata: InvoiceData) : MetadataHolder {
    override fun hasMetadata(): Boolean = true

    override fun getMetadata(): InvoiceData = metadata
}
