package delivery

import company2.CompanyRepository
import currency.CurrencyRateRepository
import storage.MetadataDao

/**
 * Takes the DAO, rate store and company repository; defines no members.
 */
class TaxCalculator(
    private val api: MetadataDao,
    private val store: CurrencyRateRepository,
    private val repository: CompanyRepository
) {
    /** The DAO, the signed-in user's store and the company repository, as the archive screen reads them. */
    val documentDao: MetadataDao get() = api
    val settings: CurrencyRateRepository get() = store
    val session: CompanyRepository get() = repository
}
