package logout

import app.di4.AppDependencies
import app.state3.ItemLoader
import delivery.ConnectionProvider

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource

/**
 * Factory merging the completables of its dependencies
 */
class SessionCompletableFactory(
    private val config: AppDependencies,
    private val storage: ItemLoader,
    private val clock: ConnectionProvider
) : SessionCompletableProvider {

    /**
     * The three sources are built anew on every call and handed together to mergeArray.
     */
    override fun getCompletable(): Completable {
        return Completable.mergeArray(
            *arrayOf<CompletableSource>(
                Completable.fromCallable(com.google.firebase.heartbeatinfo.b_2(config))
                    .subscribeOn(config.sessionManager.io2()),
                storage.loadItem(0),
                clock.loadConnection()
            )
        )
    }
}
