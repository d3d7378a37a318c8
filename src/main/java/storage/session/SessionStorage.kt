/*
 * Contract for the signed-in session: the identity fields, the organisation flag, and the last
 * signed-in user remembered for each integer mode.
 */
package storage.session

import connect.auth.UserCredentials

interface SessionStorage {
    val uploaderEmail: String?
    fun clearSession()
    fun saveUserSession(session: UserCredentials)
    val currentEmail: String
    val currentUserId: String
    var isLoggedInAsOrganisation: Boolean
    fun getLastSignedInUser(mode: Int): String?
    fun setLastSignedInUser(value: String, mode: Int)
}
