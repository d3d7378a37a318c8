/*
 * Supplies the sequence number as the DAO's count of rows for the user key from
 * CurrencyRateRepository and the selected company id, which becomes empty when no company is
 * selected.
 */
package delivery

import company2.CompanyRepository
import currency.CurrencyRateRepository
import storage.MetadataDao

class PeriodCalculator(
    private val api: MetadataDao,
    private val store: CurrencyRateRepository,
    private val repository: CompanyRepository
) : PeriodProvider {

    override fun getSequenceNumber(): Int {
        return api.countKeys(store.getStoredString(), repository.getSelectedCompanyId().orEmpty())
    }
}
