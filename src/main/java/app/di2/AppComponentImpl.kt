/*
 * Implements AppComponent by taking every dependency as a constructor parameter and exposing it
 * unchanged as an overriding property.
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

/**
 * The parameter order here differs from the property order in AppComponent. Positional callers
 * must follow this constructor, so named arguments are the safer choice.
 */
class AppComponentImpl(
    override val database: ResourceProvider,
    override val networkMonitor: ConfigHolder,
    override val invoiceApi: TokenHolder,
    override val userApi: DocumentContext,
    override val fileStore: VoucherBuilder,
    override val documentApi: LogHolder,
    override val apiClient: ClientHolder,
    override val settings: IntegrationDataManager,
    override val preferences: EventSink,
    override val logger: SchedulerProvider,
    override val telemetry: ByteHolder,
    override val analytics: MetadataFactory,
): AppComponent{

}
