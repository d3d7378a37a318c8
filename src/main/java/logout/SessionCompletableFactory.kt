package logout

import app.di4.AppDependencies
import app.state3.ItemLoader
import delivery.ConnectionProvider

import go.g_2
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
     * The three sources are built anew on every call and handed together to g_2.
     */
    override fun getCompletable(): Completable {
        return g_2(
            arrayOf<CompletableSource>(
                go.b_2(com.google.firebase.heartbeatinfo.b_2(config), 0)
                    .k(config.sessionManager.c()),
                storage.load(0),
                clock.createCompletable()
            )
        )
    }
}
