package app.company

import accesstoken.AccessTokenResponse
import qq.w_2
import xn.q_2

interface TokenSource {
    /**
     * Exchanges a refresh token for an access token response.
     */
    fun fetchToken(refreshToken: String): q_2<w_2<AccessTokenResponse>>
}
