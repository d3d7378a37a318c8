package delivery

import company2.CompanyRepository
import currency.CurrencyRateRepository
import storage.MetadataDao

/**
 * Holds the same three dependencies as PeriodCalculator but defines no members.
 */
class DocumentContext(
    private val api: MetadataDao,
    private val store: CurrencyRateRepository,
    private val repository: CompanyRepository
)
