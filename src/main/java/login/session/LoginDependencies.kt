package login.session

import company2.CompanyRepository
import currency.CurrencyRepository
import integration.data.IntegrationDataManager

/**
 * Groups three repositories so they can be passed around together as one value.
 */
class LoginDependencies(
    val loginRepository: CurrencyRepository,
    val companyRepository: CompanyRepository,
    val integrationRepository: IntegrationDataManager,
) {
    /** The currency repository under the name the currency sheet uses. */
    val currencyRepository: CurrencyRepository get() = loginRepository
}
