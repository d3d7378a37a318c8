/*
 * Gives a nullable Completable for observing the session.
 */
package login.session

import io.reactivex.rxjava3.core.Completable
interface SessionProvider {

    fun observeSession(): Completable?

}
