/*
 * Declares the calls to the Connect auth server. They exchange an authorization code and its code
 * verifier for tokens, revoke a refresh or access token, and build logout and login-flow data for
 * a server environment.
 */
package connect

import app.auth3.ConnectAuthResponse as AuthTokenResponse
import app.connect.model.ConnectAuthData
import app.connect2.LogoutType
import com.torrinex.blue.domain.server.ServerEnvironment
import io.reactivex.rxjava3.core.Single

/**
 * Token calls return Single values; logout and getLogoutFlow return their results directly.
 */
interface ConnectClient {

    fun revokeRefreshToken(refreshToken: String?): Single<Unit>

    fun exchangeAuthCode(authCode: String?, codeVerifier: String?): Single<AuthTokenResponse>

    fun revokeAccessToken(accessToken: String?): Single<Unit>

    fun logout(
        tokenId: String,
        serverEnv: ServerEnvironment,
        connectLogoutType: LogoutType
    ): String

    fun getLogoutFlow(serverEnvironment: ServerEnvironment): ConnectAuthData
}
