package storage

import integration.data.Integration
import integration.data.IntegrationDataManager

/**
 * The integration the app works with, as the main screen and its menu read it.
 */
class AppPreferences(private val integrationManager: IntegrationDataManager) {

    fun getIntegration(): Integration = integrationManager.selectedItem

    /** Selects the integration again from its stored id. */
    fun fetchIntegration() = integrationManager.refresh()
}
