package integration.state

import app.data.repository.MenuCallbacks
import app.repository.AppRepository
import completion.EmptyCompletion
import integration.data.Integration
import integration.data.IntegrationDataManager
import integration.model.Item

internal class ConditionalStateSource(
    val repository: AppRepository,
    val flowFactory: MessageFlowFactory,
    val appType: IntegrationDataManager
) : StateSource {

    /**
     * Reads selectedItem on each call, so a change of integration only affects Items created
     * afterwards.
     */
    override fun observeState(): Item =
        when (appType.selectedItem) {
            Integration.EXPENSE_MANAGER, Integration.MELVIDOR, Integration.DRAVOTIX,
            Integration.SEVERA, Integration.PROJECT_MANAGEMENT, Integration.ACCOUNTVIEW, Integration.ZENNERA,
            Integration.ADMINISTRATION, Integration.GALNOLIX-> {
                repository.observeAll().flatMapItem(MenuCallbacks(this)).settled()
            }
            // These get the shared EmptyCompletion instance instead of observing the repository.
            Integration.ALREDEX, Integration.UNKNOWN-> EmptyCompletion.INSTANCE
        }
}
