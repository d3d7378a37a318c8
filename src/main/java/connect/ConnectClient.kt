package connect

import app.auth3.AuthTokenResponse
import app.connect.model.ConnectAuthData
import app.connect2.LogoutType
import com.torrinex.blue.domain.server.ServerEnvironment
import xn.q_2

/**
 * Token calls return q_2 values; logout and getLogoutFlow return their results directly.
 */
interface ConnectClient {

    fun revokeRefreshToken(refreshToken: String?): q_2<Unit>

    fun exchangeAuthCode(authCode: String?, codeVerifier: String?): q_2<AuthTokenResponse>

    fun revokeAccessToken(accessToken: String?): q_2<Unit>

    fun logout(
        tokenId: String,
        serverEnv: ServerEnvironment?,
        connectLogoutType: LogoutType
    ): String

    fun getLogoutFlow(serverEnvironment: ServerEnvironment?): ConnectAuthData
}
