package delivery

import company2.CompanyRepository
import currency.CurrencyRateRepository
import storage.MetadataDao

/**
 * Takes the DAO, rate store and company repository; defines no members.
 */
class VoucherBuilder(
    private val api: MetadataDao,
    private val store: CurrencyRateRepository,
    private val repository: CompanyRepository
)
