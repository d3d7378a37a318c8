package delivery

import company2.CompanyRepository
import currency.CurrencyRateRepository
import storage.MetadataDao
import io.reactivex.rxjava3.core.Maybe

/**
 * Takes the DAO, rate store and company repository; body is empty.
 */
class ReceiptBuilder(
    private val api: MetadataDao,
    private val store: CurrencyRateRepository,
    private val repository: CompanyRepository
) {
    /** The bytes stored for the document with the given local id, of the signed-in user and the selected company. */
    operator fun invoke(localId: Long): Maybe<ByteArray> =
        api.loadDataFromDocument(localId, store.getStoredString(), repository.getSelectedCompanyId().orEmpty())
}
