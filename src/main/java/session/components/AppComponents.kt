package session.components

import company2.CompanyRepository
import currency.CurrencyRateRepository
import schedulers.SchedulerProvider
import storage.MetadataDao

/**
 * Holds a set of the app's components together with an [AppTypeListener]
 */
internal class AppComponents(
    val authClient: SchedulerProvider,
    val syncClient: CurrencyRateRepository,
    val settings: CompanyRepository,
    val analytics: MetadataDao,
    val listener: AppTypeListener
)
