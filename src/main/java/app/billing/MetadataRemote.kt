package app.billing

import invoice.InvoiceState
import io.reactivex.rxjava3.core.Single

/**
 * Fetches the states of the invoices whose comma-separated ids are given (null: none).
 */
interface MetadataRemote {
    fun fetch(companyId: String?): Single<List<InvoiceState>>
}
