package integration.data

import xn.b_2

/**
 * Fetches data for one integration id and manages its cache.
 */
interface IntegrationDataSync {
    fun fetchData(integrationId: Int): b_2
    fun clearCache()
    fun getVersion(): Int
}
