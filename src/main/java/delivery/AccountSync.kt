package delivery

import company2.CompanyRepository
import currency.CurrencyRateRepository
import storage.MetadataDao
import io.reactivex.rxjava3.core.Completable

/**
 * Removes the sent documents' rows for the signed-in user and the selected company.
 */
class AccountSync(
    private val api: MetadataDao,
    private val store: CurrencyRateRepository,
    private val repository: CompanyRepository
) {
    /**
     * Removes the stored rows with the given local ids once their documents were sent.
     */
    fun execute(syncedIds: ArrayList<Int>): Completable =
        api.deleteByIds(syncedIds, store.getStoredString(), repository.getSelectedCompanyId().orEmpty())
}
