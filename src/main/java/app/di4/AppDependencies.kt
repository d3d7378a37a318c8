/*
 * Groups nine collaborators into one object passed through the constructor, each exposed as a
 * read-only property. Nothing is created or checked here, so callers supply every instance.
 */
package app.di4

import company2.CompanyRepository
import currency.CurrencyRateRepository
import document.metadata.DocumentMetadataContract
import integration.data.IntegrationDataSync
import app.email.ConnectAuthDataSource
import app.server.settings.ServerSettingsStore
import schedulers.SchedulerProvider
import session.components.AppTypeListener
import storage.MetadataDao

class AppDependencies(
    val sessionManager: SchedulerProvider,
    val apiClient: DocumentMetadataContract,
    val preferenceStore: CurrencyRateRepository,
    val configStore: CompanyRepository,
    val databaseHelper: MetadataDao,
    val loggingService: ServerSettingsStore,
    val analyticsTracker: ConnectAuthDataSource,
    val syncScheduler: IntegrationDataSync,
    val accountRepository: AppTypeListener
)
