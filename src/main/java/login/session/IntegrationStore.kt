package login.session

import currency.CurrencyRepository

/**
 * Same shape as CompanyStore: a single currency repository reference and nothing else.
 */
class IntegrationStore(
    val repository: CurrencyRepository
)
