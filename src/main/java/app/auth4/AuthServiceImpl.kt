/*
 * Implements login by passing code and verifier straight to the settings store, returning its
 * Single unchanged.
 */
package app.auth4

import app.server.settings.ServerSettingsStore
import connect.auth.ConnectUserData
import io.reactivex.rxjava3.core.Single

class AuthServiceImpl(val serverSettingsStore: ServerSettingsStore) : AuthService {
  override fun login(code: String, codeVerifier: String): Single<ConnectUserData> {
    return serverSettingsStore.fetchProductInfo(code, codeVerifier)
  }
}
