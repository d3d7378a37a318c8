package delivery

import company2.CompanyRepository
import currency.CurrencyRateRepository
import invoice.InvoiceData
import storage.MetadataDao

/**
 * Updates a stored document for the signed-in user and the selected company.
 */
class ReportBuilder(
    private val api: MetadataDao,
    private val store: CurrencyRateRepository,
    private val repository: CompanyRepository
) {
    /**
     * Writes the document's metadata over its stored row for the signed-in user and the selected
     * company.
     */
    fun updateMetadata(document: InvoiceData) {
        api.updateKeys(document, store.getStoredString(), repository.getSelectedCompanyId().orEmpty())
    }
}
