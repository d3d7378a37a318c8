/*
 * Supplies the invoice list that a metadata sync starts from.
 */
package app.billing

import invoice.InvoiceData

interface MetadataProvider {

    fun loadMetadata(): MutableList<InvoiceData>
}
