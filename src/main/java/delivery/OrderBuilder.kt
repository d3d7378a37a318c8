package delivery

import company2.CompanyRepository
import currency.CurrencyRateRepository
import invoice.InvoiceData
import storage.MetadataDao

class OrderBuilder(
    private val api: MetadataDao,
    private val store: CurrencyRateRepository,
    private val repository: CompanyRepository
) {
    /**
     * The documents kept on this device for the signed-in user and the selected company that are
     * not sent yet.
     */
    fun getNotSyncedMetadata(): List<InvoiceData> =
        api.findAllByKeys(store.getStoredString(), repository.getSelectedCompanyId().orEmpty())
}
