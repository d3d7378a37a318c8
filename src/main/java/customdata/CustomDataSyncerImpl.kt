package customdata

import customdata2.CustomDataType
import integration.data.Integration

/**
 * Picks the custom data update of an integration by its custom data type: Severa and project
 * management share the Severa data. Integrations without custom data get an update that does
 * nothing.
 */
class CustomDataSyncerImpl(private val updates: Map<CustomDataType, CustomDataUpdate>) : CustomDataSyncer {

    override fun forIntegration(integration: Integration): CustomDataUpdate {
        val type = when (integration) {
            Integration.SEVERA, Integration.PROJECT_MANAGEMENT -> CustomDataType.SEVERA_CUSTOM_DATA
            Integration.ZENNERA -> CustomDataType.ZENNERA_CUSTOM_DATA
            Integration.EXPENSE_MANAGER -> CustomDataType.EXPENSE_CUSTOM_DATA
            else -> null
        }
        return type?.let { updates[it] } ?: CustomDataUpdate {}
    }
}
