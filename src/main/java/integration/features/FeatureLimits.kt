/*
 * Maps invoice data to integer limits keyed by string.
 */
package integration.features

import invoice.InvoiceData

interface FeatureLimits {

    fun getLimits(invoiceData: InvoiceData): Map<String, Int>
}
