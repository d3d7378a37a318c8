package logout

import xn.b_2

/**
 * Provides a completable
 */
interface SessionCompletableProvider {
    /**
     * Implementations choose which sources make up the returned b_2.
     */
    fun getCompletable(): b_2
}
