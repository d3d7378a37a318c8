/*
 * Bundles the Severa, currency rate and company repositories as public properties, with no
 * methods.
 */
package severa

import company2.CompanyRepository
import currency.CurrencyRateRepository
import severa.repository.SeveraRepository

class SeveraExpenseUseCase(
        val model: SeveraRepository, val client: CurrencyRateRepository,
        val settings: CompanyRepository) {
}
