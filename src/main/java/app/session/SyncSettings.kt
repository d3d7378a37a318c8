/*
 * Keeps a company repository and currency rate repository privately, without members.
 */
package app.session

import company2.CompanyRepository
import currency.CurrencyRateRepository

class SyncSettings(private val preferences: CompanyRepository,
                   private val remoteConfig: CurrencyRateRepository) {
}
