/*
 * Sends an edited invoice list back through one save call.
 */
package app.billing

import invoice.InvoiceData

interface MetadataSaver {

    fun save(metadataArray: List<InvoiceData>)
}
