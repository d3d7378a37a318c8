package delivery

import company2.CompanyRepository
import currency.CurrencyRateRepository
import metadata.MetadataHolder
import storage.MetadataDao
import io.reactivex.rxjava3.core.Observable

/**
 * Takes the DAO, rate store and company repository; body is empty.
 */
class LedgerBuilder(
    private val api: MetadataDao,
    private val store: CurrencyRateRepository,
    private val repository: CompanyRepository
) {
    /** The documents kept on this device for the signed-in user and the selected company. */
    fun observeUnsentDocuments(): Observable<MutableList<MetadataHolder>> =
        api.observeByKeys(store.getStoredString(), repository.getSelectedCompanyId().orEmpty())
}
