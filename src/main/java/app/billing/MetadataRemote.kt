package app.billing

import invoice.InvoiceState
import io.reactivex.rxjava3.core.Single

/**
 * Fetches invoice states for a company id, which may be null.
 */
interface MetadataRemote {
    fun fetch(companyId: String?): Single<List<InvoiceState>>
}
