/*
 * Creates a session, optionally forced new, and answers readiness and type support.
 */
package app.settings.session

import io.reactivex.rxjava3.core.Completable
interface SessionSettings {

    fun createSession(forceNew: Boolean): Completable

    fun isReady(): Boolean

    fun isSupported(type: Int): Boolean

}
