package accesstoken

import qq.w_2
import xn.q_2

interface TokenRefreshApi {

    /**
     * Returns the refresh request for the given refresh token.
     */
    fun refreshToken(refreshToken: String): q_2<w_2<AccessTokenResponse>>
}
