package app.billing

import invoice.InvoiceState
import sync.SyncRepository
import io.reactivex.rxjava3.core.Single

internal class MetadataRemoteImpl(
        private val dataSource: SyncRepository
) : MetadataRemote {
    /**
     * Passes the ids to fetchCompanies; null is sent as an empty id list.
     */
    override fun fetch(companyId: String?): Single<List<InvoiceState>> {
        return dataSource.fetchCompanies(companyId.orEmpty())
    }
}
