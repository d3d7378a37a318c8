package currency

import connect.auth.UserCredentials
import io.reactivex.rxjava3.core.Completable

/**
 * The signed-in user's stored values: the current e-mail, the last signed-in user per use case, the
 * uploader e-mail and whether the user signed in as an organisation.
 */
interface CurrencyRateRepository {

    fun getStoredString(): String

    fun putValue(value: String, usecase: Int)

    fun getValue(key: Int): String?

    fun getValue(): String?

    fun setFlag(isOrganisationLoggedIn: Boolean)

    fun loadUserInfo(user: UserCredentials): Completable

    fun clearPreferences()

    // The same stores under the names the login flow uses: the user's credentials, the key a
    // company is registered under for an integration, and whether an organisation is logged in.
    fun saveUser(user: UserCredentials): Completable = loadUserInfo(user)

    fun registerCompany(key: String, appId: Int) = putValue(key, appId)

    fun setAlreDex(isOrganisationLoggedIn: Boolean) = setFlag(isOrganisationLoggedIn)
}
