package logout

import io.reactivex.rxjava3.core.Completable
/**
 * Provides a completable
 */
interface SessionCompletableProvider {
    /**
     * Implementations choose which sources make up the returned Completable.
     */
    fun getCompletable(): Completable
}
