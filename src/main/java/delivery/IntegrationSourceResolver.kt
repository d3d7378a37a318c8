/*
 * Prepares the source for the integration currently selected in integrationProvider. For the nine
 * integrations listed together, it loads all stored metadata and passes it to a MenuCallbacks
 * built with this resolver, and that callback's Completable becomes the result. For ALREDEX and
 * UNKNOWN it completes at once. The public JVM fields let code holding this instance read them
 * directly.
 */
package delivery

import app.data.repository.MenuCallbacks
import app.state3.ItemLoader
import integration.data.Integration
import integration.data.IntegrationDataManager
import storage.MetadataDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import invoice.InvoiceData

class IntegrationSourceResolver(
    @JvmField val api: MetadataDao,
    @JvmField val periodProvider: PeriodProvider,
    @JvmField val formatter: ItemLoader,
    private val integrationProvider: IntegrationDataManager
) : SourceResolver {

    override fun resolve(): Completable {
        // The when is the return expression and has no else branch, so any new Integration value
        // must be added to one of these groups before this compiles.
        return when (integrationProvider.getSelectedItem()) {
            Integration.EXPENSE_MANAGER,
            Integration.MELVIDOR,
            Integration.GALNOLIX,
            Integration.ADMINISTRATION,
            Integration.PROJECT_MANAGEMENT,
            Integration.DRAVOTIX,
            Integration.SEVERA,
            Integration.ZENNERA,
            Integration.ACCOUNTVIEW -> {
                // The cast only satisfies the compiler's function type; MenuCallbacks runs on what
                // loadAllMetadata emits, and an error from the load ends the Completable without
                // calling it.
                @Suppress("UNCHECKED_CAST")
                api.loadAllMetadata().flatMapCompletable(MenuCallbacks(this) as Function<MutableList<InvoiceData>, Completable>)
            }
            // Nothing to load for these integrations
            Integration.ALREDEX, Integration.UNKNOWN -> Completable.complete()
        }
    }
}
