package app.billing

import invoice.InvoiceState
import xn.q_2

/**
 * Fetches invoice states for a company id, which may be null.
 */
interface MetadataRemote {
    fun fetch(companyId: String?): q_2<List<InvoiceState>>
}
