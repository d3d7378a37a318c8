/*
 * Chooses what the observed state Completable does, based on the integration selected in
 * IntegrationDataManager.
 */
package integration.state

import app.data.repository.MenuCallbacks
import app.repository.AppRepository
import integration.data.Integration
import integration.data.IntegrationDataManager
import io.reactivex.rxjava3.core.Completable as Item

internal class ConditionalStateSource(
    val repository: AppRepository,
    val flowFactory: MessageFlowFactory,
    val appType: IntegrationDataManager
) : StateSource {

    /**
     * With no else branch, any new Integration value must be added to one of these branches before
     * this compiles.
     */
    override fun observeState(): Item =
        when (appType.selectedItem) {
            Integration.EXPENSE_MANAGER, Integration.MELVIDOR, Integration.DRAVOTIX,
            Integration.SEVERA, Integration.PROJECT_MANAGEMENT, Integration.ACCOUNTVIEW, Integration.ZENNERA,
            Integration.ADMINISTRATION, Integration.GALNOLIX-> {
                // Each value from repository.observeAll goes through MenuCallbacks, and an error
                // ends the stream as completion rather than as failure.
                repository.observeAll().flatMapCompletable { MenuCallbacks(this).apply(it) as Item }.onErrorComplete()
            }
            // These integrations complete at once and never touch the repository.
            Integration.ALREDEX, Integration.UNKNOWN-> Item.complete()
        }
}
