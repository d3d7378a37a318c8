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

    /**
     * Tokens are keyed by company name; this write uses backgroundScheduler(), not ioScheduler().
     */
    override fun setSsoSession(companyName: String, token: String): Completable =
            go.e_2 {
                syncManager.set(companyName, token)
            }.k(backgroundScheduler())

    override fun getSession(companyName: String): String? = syncManager.get(companyName)
}
