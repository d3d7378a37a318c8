/*
 * Stores tokens in a key-value store keyed by company name. requestSession writes only when
 * subscribed, on the background scheduler, while getStoredToken and clearSession act
 * synchronously.
 */
package app.data.repository

import app.keyvalue.KeyValueStore
import base.BaseApiCaller
import schedulers.SchedulerProvider
import session.manager.SessionService
import io.reactivex.rxjava3.core.Completable

class SyncPresenter(
        scheduler: SchedulerProvider,
        val syncManager: KeyValueStore
) : BaseApiCaller(scheduler), SessionService {

    override fun clearSession() = syncManager.clear()

    override fun requestSession(companyName: String, token: String): Completable =
            Completable.fromAction {
                syncManager.put(companyName, token)
            }.subscribeOn(backgroundScheduler())

    override fun getStoredToken(companyName: String): String? = syncManager.get(companyName)
}
