package app.billing

import invoice.InvoiceState
import sync.SyncRepository
import xn.q_2

internal class MetadataRemoteImpl(
        private val dataSource: SyncRepository
) : MetadataRemote {
    /**
     * Passes the id to fetchCompanies unchanged, even when it is null.
     */
    override fun fetch(companyId: String?): q_2<List<InvoiceState>> {
        return dataSource.fetchCompanies(companyId)
    }
}
