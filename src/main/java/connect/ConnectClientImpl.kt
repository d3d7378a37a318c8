/*
 * Implements ConnectClient by building OAuth form parameters. The resulting Retrofit Single is
 * passed, together with an ApiEndpoint tag, to BaseApiCaller.executeRequest. The token exchange
 * and both revocations use the service that ConnectGateway.getConnectService returns, fetched
 * again on each call. Logout and getLogoutFlow only delegate to the gateway's buildLogoutUrl and
 * buildLoginRequest.
 */
package connect

import app.auth3.ConnectAuthResponse as AuthTokenResponse
import app.connect.model.ConnectAuthData
import app.connect2.ConnectGateway
import app.connect2.LogoutType
import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.domain.server.ServerEnvironment
import base.BaseApiCaller
import requests.RequestExecutor
import io.reactivex.rxjava3.core.Single

class ConnectClientImpl(
    private val connectProvider: ConnectGateway,
    requestExecutor: RequestExecutor
) : BaseApiCaller(requestExecutor), ConnectClient {

    /**
     * Sends the refresh token with the hint refresh_token, so the server knows which kind of token
     * to revoke. It uses the same endpoint tag as revokeAccessToken.
     */
    override fun revokeRefreshToken(refreshToken: String?): Single<Unit> {
        return executeRequest(
            operation = ApiEndpoint.CONNECT_REVOKE_TOKEN,
            single = connectProvider.getConnectService().revokeToken(
                params = buildRevokeParams(
                    token = refreshToken,
                    tokenType = "refresh_token"
                )
            )
        )
    }

    /**
     * Performs the authorization_code grant. The code verifier must be the one whose challenge
     * went with the authorization request, and redirect_uri must match the one used there.
     */
    override fun exchangeAuthCode(authCode: String?, codeVerifier: String?): Single<AuthTokenResponse> {
        return executeRequest(
            operation = ApiEndpoint.CONNECT_AUTH,
            single = connectProvider.getConnectService().requestToken(
                params = mapOf(
                    "client_id" to "YOUR_CLIENT_ID",
                    "grant_type" to "authorization_code",
                    "redirect_uri" to "exampleapp://connect-login",
                    "code" to authCode,
                    "code_verifier" to codeVerifier
                )
            )
        )
    }

    override fun revokeAccessToken(accessToken: String?): Single<Unit> =
        executeRequest(
            operation = ApiEndpoint.CONNECT_REVOKE_TOKEN,
            single = connectProvider.getConnectService().revokeToken(
                buildRevokeParams(accessToken, "access_token")
            )
        )

    /**
     * Shared by both revocation calls, so they send the same client_id; only the hint and the
     * token differ.
     */
    private fun buildRevokeParams(token: String?, tokenType: String): Map<String, String?> = mapOf(
        "client_id" to "YOUR_CLIENT_ID",
        "token_type_hint" to tokenType,
        "token" to token
    )

    override fun logout(
        tokenId: String,
        serverEnv: ServerEnvironment,
        connectLogoutType: LogoutType
    ) = connectProvider.buildLogoutUrl(tokenId, serverEnv, connectLogoutType)

    override fun getLogoutFlow(serverEnvironment: ServerEnvironment): ConnectAuthData =
        connectProvider.buildLoginRequest(serverEnvironment)
}
