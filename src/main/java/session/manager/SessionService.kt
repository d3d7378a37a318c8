/*
 * Declares session requests with client credentials, token lookup by URL and session clearing.
 */
package session.manager

import io.reactivex.rxjava3.core.Completable
interface SessionService {
    fun requestSession(clientId: String, clientSecret: String): Completable
    fun getStoredToken(url: String): String?
    fun clearSession()
}
