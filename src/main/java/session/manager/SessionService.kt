package session.manager

import xn.b_2

/**
 * Requests, reads and clears session tokens.
 */
interface SessionService {
    fun requestSession(clientId: String, clientSecret: String): b_2
    fun getStoredToken(url: String): String
    fun clearSession()
}
