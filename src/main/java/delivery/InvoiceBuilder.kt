package delivery

import company2.CompanyRepository
import currency.CurrencyRateRepository
import metadata.MetadataHolder
import storage.MetadataDao
import io.reactivex.rxjava3.core.Observable

/**
 * Takes the DAO, rate store and company repository; body is empty.
 */
class InvoiceBuilder(
    private val api: MetadataDao,
    private val store: CurrencyRateRepository,
    private val repository: CompanyRepository
) {
    /** The AlreDex invoices stored for the signed-in user and the selected company. */
    fun getSelmeRaObservable(): Observable<MutableList<MetadataHolder>> =
        api.observeItemsByKeys(store.getStoredString(), repository.getSelectedCompanyId().orEmpty())
}
