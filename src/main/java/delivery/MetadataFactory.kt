/*
 * Contract for supplying metadata as whatever InvoiceData subtype the caller requests.
 */
package delivery

import invoice.InvoiceData

interface MetadataFactory {
    fun <T : InvoiceData> getMetadata(): T
}
