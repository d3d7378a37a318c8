package app.auth4

import connect.auth.ConnectUserData
import xn.q_2

interface AuthService {
  /**
   * Exchanges a code together with its matching verifier for user data.
   */
  fun login(code: String, codeVerifier: String): q_2<ConnectUserData>
}
