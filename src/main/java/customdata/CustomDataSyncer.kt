package customdata

import integration.data.Integration

/**
 * Gives the custom data sync of an integration.
 */
interface CustomDataSyncer {

    fun forIntegration(integration: Integration): CustomDataUpdate
}

/**
 * Fetches the custom data of one integration from the backend and stores it.
 */
fun interface CustomDataUpdate {
    fun update()
}
