/*
 * Holds the ID token, access token and refresh token together.
 */
package connect.auth

import api.token.AccessToken

data class ConnectUserData(
    val idToken: String,
    val accessToken: AccessToken,
    val refreshToken: String
)
