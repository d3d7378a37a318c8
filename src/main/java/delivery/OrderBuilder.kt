package delivery

import company2.CompanyRepository
import currency.CurrencyRateRepository
import storage.MetadataDao

class OrderBuilder(
    private val api: MetadataDao,
    private val store: CurrencyRateRepository,
    private val repository: CompanyRepository
) {

}
