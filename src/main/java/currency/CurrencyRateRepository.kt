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
}
