/*
 * Declares login by code and verifier, yielding a user-data Single.
 */
package app.auth4

import connect.auth.ConnectUserData
import io.reactivex.rxjava3.core.Single

interface AuthService {
  fun login(code: String, codeVerifier: String): Single<ConnectUserData>
}
