/*
 * Declares twelve read-only application-wide dependencies that a holder of an AppComponent can
 * reach without constructing them. Each property's declared type, not its name, sets what it
 * returns.
 */
package app.di2

import app.analytics.EventSink
import calvito.ByteHolder
import delivery.ClientHolder
import delivery.ConfigHolder
import delivery.DocumentContext
import delivery.LogHolder
import delivery.MetadataFactory
import delivery.TokenHolder
import delivery.VoucherBuilder
import integration.data.IntegrationDataManager
import schedulers.SchedulerProvider
import util.resources.ResourceProvider

interface AppComponent {
    val preferences: EventSink
    val settings: IntegrationDataManager
    val apiClient: ClientHolder
    val documentApi: LogHolder
    val userApi: DocumentContext
    val invoiceApi: TokenHolder
    val telemetry: ByteHolder
    val logger: SchedulerProvider
    val database: ResourceProvider
    val fileStore: VoucherBuilder
    val analytics: MetadataFactory
    val networkMonitor: ConfigHolder
}
