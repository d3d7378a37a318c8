package delivery

import company2.CompanyRepository
import currency.CurrencyRateRepository
import storage.MetadataDao
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Removes a stored document of the signed-in user and the selected company.
 */
class VoucherBuilder(
    private val api: MetadataDao,
    private val store: CurrencyRateRepository,
    private val repository: CompanyRepository
) {
    /**
     * Starts removing the stored row with the given local id; the returned handle cancels it.
     */
    fun createVisitor(localId: Long): Disposable =
        api.removeDocument(localId, store.getStoredString(), repository.getSelectedCompanyId().orEmpty()).subscribe()
}
