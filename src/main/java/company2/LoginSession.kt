/*
 * Carries a token and user id, with optional credentials and refresh token.
 */
package company2

import api.token.AccessToken

class LoginSession @JvmOverloads constructor(
        val token: String,
        val userId: String,
        val credentials: AccessToken? = null,
        val refreshToken: String? = null
)
