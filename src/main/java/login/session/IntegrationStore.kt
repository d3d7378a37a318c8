package login.session

import currency.CurrencyRepository
import integration.data.Integration

/**
 * Same shape as CompanyStore: a single currency repository reference and nothing else.
 */
class IntegrationStore(
    val repository: CurrencyRepository
) {
    /** The stored currencies of an integration, ordered by code. */
    fun getCurrencies(integration: Integration) = repository.fetchCurrencyIsoCodes(integration)
}
