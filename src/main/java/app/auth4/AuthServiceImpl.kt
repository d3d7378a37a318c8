package app.auth4

import app.server.settings.ServerSettingsStore
import connect.auth.ConnectUserData
import xn.q_2

class AuthServiceImpl(val serverSettingsStore: ServerSettingsStore) : AuthService {
  override fun login(code: String, codeVerifier: String): q_2<ConnectUserData> {
    // Both values go straight to fetchProductInfo in the same order.
    return serverSettingsStore.fetchProductInfo(code, codeVerifier)
  }
}
