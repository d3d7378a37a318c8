package app.billing

import invoice.InvoiceState
import sync.SyncRepository
import io.reactivex.rxjava3.core.Single

internal class MetadataRemoteImpl(
        private val dataSource: SyncRepository
) : MetadataRemote {
    /**
     * Passes the id to fetchCompanies unchanged, even when it is null.
     */
    override fun fetch(companyId: String?): Single<List<InvoiceState>> {
        return dataSource.fetchCompanies(companyId)
    }
}
