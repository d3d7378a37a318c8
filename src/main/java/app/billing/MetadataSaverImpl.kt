/*
 * Uploads an invoice list through the sync repository, tagged with the current user id and the
 * selected company id.
 */
package app.billing

import company2.CompanyRepository
import currency.CurrencyRateRepository
import invoice.InvoiceData
import sync.SyncRepository

internal class MetadataSaverImpl(
        private val dataSource: SyncRepository,
        private val sessionProvider: CurrencyRateRepository,
        private val companyProvider: CompanyRepository
) : MetadataSaver {

    override fun save(metadataArray: List<InvoiceData>) {
        // A null selected company id is sent as an empty string, the same way MetadataProviderImpl
        // reads the list.
        dataSource.upload(metadataArray, sessionProvider.getUserId(), companyProvider.getSelectedCompanyId().orEmpty())
    }
}

// The signed-in user's id, as the other per-user stores read it.
private fun CurrencyRateRepository.getUserId() = getStoredString()
