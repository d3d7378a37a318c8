package delivery

import company2.CompanyRepository
import currency.CurrencyRateRepository
import storage.MetadataDao
import invoice.InvoiceData
import io.reactivex.rxjava3.core.Completable

/**
 * Keeps a document with its file on this device for the signed-in user and the selected company.
 */
class DocumentContext(
    private val api: MetadataDao,
    private val store: CurrencyRateRepository,
    private val repository: CompanyRepository
) {
    fun saveDocument(metadata: InvoiceData, document: ByteArray): Completable =
        api.insertDocument(metadata, document, store.getStoredString(), repository.getSelectedCompanyId().orEmpty())
}
