/*
 * Declares Completable fetching by integration id, cache clearing and a version number.
 */
package integration.data

import io.reactivex.rxjava3.core.Completable
interface IntegrationDataSync {
    fun fetchData(integrationId: Int): Completable
    fun clearCache()
    fun getVersion(): Int
}
