/*
 * Groups the custom data, currency rate and company repositories into one value built through the
 * constructor.
 */
package app.holders

class ModuleBundle(
    val appModule: datasource.CustomDataRepository,
    val networkModule: currency.CurrencyRateRepository,
    val storageModule: company2.CompanyRepository,
)
