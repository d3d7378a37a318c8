/*
 * Groups the expense type, currency rate and company repositories into one object passed as a
 * unit.
 */
package selmetor

import app.expense.source.ExpenseTypeRepository
import company2.CompanyRepository
import currency.CurrencyRateRepository

class ExpenseSetupDependencies(

        val settings: ExpenseTypeRepository,
        val rates: CurrencyRateRepository,
        val companies: CompanyRepository
)
