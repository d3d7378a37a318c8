/*
 * Stores the current integration id in AppIdStore, with the UNKNOWN id meaning none.
 */
package app.data.repository

import app.settings.AppIdStore
import base.BaseApiCaller
import integration.data.Integration
import integration.data.IntegrationDataSync
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Completable

class IntegrationStatePresenter(
        scheduler: SchedulerProvider,
        val integrationStateStore: AppIdStore
) : BaseApiCaller(scheduler), IntegrationDataSync {

    override fun fetchData(version: Int): Completable =
            Completable.fromAction {
                // The UNKNOWN id goes through clearCache; any other id is written only when it
                // differs from the stored one, so repeating a version does no write. Runs only on
                // subscription, on the background scheduler.
                when {
                    version == Integration.UNKNOWN.id ->
                        clearCache()
                    integrationStateStore.appId != version ->
                        integrationStateStore.appId = version
                }
            }.subscribeOn(backgroundScheduler())

    override fun clearCache() {
            integrationStateStore.appId = Integration.UNKNOWN.id }

    override fun getVersion(): Int = integrationStateStore.appId
}
