/*
 * Loads invoices from the sync repository for the current user and the selected company.
 */
package app.billing

import company2.CompanyRepository
import currency.CurrencyRateRepository
import invoice.InvoiceData
import sync.SyncRepository

internal class MetadataProviderImpl(
        private val dataSource: SyncRepository,
        private val sessionProvider: CurrencyRateRepository,
        private val companyProvider: CompanyRepository
) : MetadataProvider {

    override fun loadMetadata(): MutableList<InvoiceData> {
        // A missing selected company id is passed as an empty string, and the result is returned
        // as a new mutable list built from what fetchItems gives.
        return dataSource.fetchItems(sessionProvider.getUserId(), companyProvider.getSelectedCompanyId().orEmpty()).toMutableList()
    }
}

// The signed-in user's id, as the other per-user stores read it.
private fun CurrencyRateRepository.getUserId() = getStoredString()
