/*
 * Declares session operations: starting a logout, building a logout URL, checking sign-in and
 * observing the session.
 */
package logout

import com.torrinex.blue.domain.token.model.LoginType
import io.reactivex.rxjava3.core.Completable

interface LogoutController {
    fun logout()

    fun getLogoutUrl(logoutType: LoginType): String

    fun isSignedIn(): Boolean

    fun observeSession(): Completable
}
