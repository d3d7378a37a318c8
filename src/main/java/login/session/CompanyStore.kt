/*
 * Holds a CurrencyRepository in a public property and adds no behaviour.
 */
package login.session

import currency.CurrencyRepository

class CompanyStore(
    val repository: CurrencyRepository
)
