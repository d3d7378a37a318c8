/*
 * Groups the expense currency, currency rate and company repositories into one object passed as a
 * unit.
 */
package selmetor

import app.expense.source.ExpenseCurrencyRepository
import company2.CompanyRepository
import currency.CurrencyRateRepository

class ExpenseDependencies(
        val settings: ExpenseCurrencyRepository,
        val rates: CurrencyRateRepository,
        val companies: CompanyRepository
)
