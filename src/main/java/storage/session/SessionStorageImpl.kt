/*
 * Stores the session in PreferenceStore. Each property reads and writes its own key on every
 * access, with no in-memory copy. The three identity properties have private setters, so
 * saveUserSession and clearSession are their only writers. The last-signed-in map is kept under a
 * separate key, and clearSession leaves it in place.
 */
package storage.session

import com.torrinex.blue.parser.json.TypeTokenKey

import connect.auth.UserCredentials

import preferences.PreferenceStore
import androidx.collection.SparseArrayCompat


class SessionStorageImpl constructor(
    private val preferences: PreferenceStore
) : SessionStorage {

    private companion object {
        private const val PREF_LOGGED_IN_AS_ORGANISATION = "PREF_LOGGED_IN_AS_ORGANISATION"
        private const val PREF_UPLOADER_EMAIL = "PREF_UPLOADER_EMAIL"
        private const val PREF_LAST_SIGNED_IN_USER_LIST = "PREF_LAST_SIGNED_IN_USER_LIST"
    }

    override var isLoggedInAsOrganisation: Boolean
        get() = preferences.getBoolean(PREF_LOGGED_IN_AS_ORGANISATION, false)
        set(loggedIn) = preferences.putBoolean(PREF_LOGGED_IN_AS_ORGANISATION, loggedIn)

    @Suppress("HardCodedStringLiteral")
    override var currentUserId: String
        get() = preferences.getString("CurrentUserId", "")
        private set(currentUserId) = preferences.putString("CurrentUserId", currentUserId)

    @Suppress("HardCodedStringLiteral")
    override var currentEmail: String
        get() = preferences.getString("CurrentEmail", "")
        private set(currentEmail) = preferences.putString("CurrentEmail", currentEmail)

    override var uploaderEmail: String?
        get() = preferences.getStringOrNull(PREF_UPLOADER_EMAIL)
        private set(uploaderEmail) = preferences.putString(PREF_UPLOADER_EMAIL, uploaderEmail)

    override fun saveUserSession(session: UserCredentials) {
        // currentEmail takes the credentials' companyId, and uploaderEmail takes its token. Null
        // ids become empty strings, while a null token stays null.
        currentEmail = session.companyId ?: ""
        currentUserId = session.userGuid ?: ""
        uploaderEmail = session.token
    }

    override fun clearSession() {
        currentUserId = ""
        currentEmail = ""
        uploaderEmail = null
        isLoggedInAsOrganisation = false
    }

    override fun getLastSignedInUser(mode: Int): String? {
        // Kept as a map keyed by the mode: Gson writes a SparseArrayCompat as "{}", losing every entry.
        val lastSignedInUsers = preferences.getObject(PREF_LAST_SIGNED_IN_USER_LIST, HashMap::class.java) ?: HashMap<Any, Any>()
        // The mode becomes the string key, so mode 2 looks up "2". A missing map or key returns
        // null, and a stored value that is not a String fails the cast.
        return lastSignedInUsers[mode.toString()] as String?
    }

    override fun setLastSignedInUser(value: String, mode: Int) {
        @Suppress("UNCHECKED_CAST")
        val lastSignedInUsers = (preferences.getObject(PREF_LAST_SIGNED_IN_USER_LIST, HashMap::class.java)
            ?: HashMap<String, String>()) as HashMap<String, String>
        // This reads the map, changes it and writes it back: the entry for this mode is replaced,
        // and entries for other modes are kept.
        lastSignedInUsers[mode.toString()] = value

        preferences.putObject(PREF_LAST_SIGNED_IN_USER_LIST, lastSignedInUsers)
    }
}
