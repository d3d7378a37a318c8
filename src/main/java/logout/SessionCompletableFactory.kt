package logout

import app.di4.AppDependencies
import app.state3.ItemLoader
import delivery.ConnectionProvider
import xn.b_2
import xn.d_2
import go.g_2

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
    override fun getCompletable(): b_2 {
        return g_2(
            arrayOf<d_2>(
                go.b_2(com.google.firebase.heartbeatinfo.b_2(config), 0)
                    .k(config.sessionManager.c()),
                storage.load(0),
                clock.createCompletable()
            )
        )
    }
}
