/*
 * Maps API token responses into app models. Company-token responses become LoginSession, and the
 * customer id is kept only for two integrations. Auth responses become ConnectUserData with an
 * absolute expiry time. Login types map one-to-one onto logout types.
 */
package token.mapping

import api.token.AccessToken
import app.auth3.ConnectAuthResponse as AuthTokenResponse
import app.connect2.LogoutType
import com.torrinex.blue.api.provider.blue.responses.GetBlueTokenResponse
import com.torrinex.blue.domain.token.model.LoginType
import company2.LoginSession
import connect.auth.ConnectUserData
import integration.data.Integration
import java.util.Date

class TokenMapperImpl : TokenMapper {

    override fun toTokenData(
        tokenResponse: GetBlueTokenResponse,
        integration: Integration
    ): LoginSession {
        // Both branches are identical except for the fourth argument; every other integration gets
        // null there.
        return if (integration === Integration.SEVERA || integration === Integration.PROJECT_MANAGEMENT) {
            LoginSession(
                tokenResponse.nonNullToken,
                tokenResponse.nonNullUserId,
                toAccessToken(tokenResponse.accessToken),
                tokenResponse.customerId
            )
        } else {
            LoginSession(
                tokenResponse.nonNullToken,
                tokenResponse.nonNullUserId,
                toAccessToken(tokenResponse.accessToken),
                null
            )
        }
    }

    override fun toAuthToken(authTokenResponse: AuthTokenResponse): ConnectUserData {
        return ConnectUserData(
            authTokenResponse.idToken,
            AccessToken(
                authTokenResponse.accessToken,
                Date(System.currentTimeMillis() + authTokenResponse.expiresIn * 1000)
            ),
            authTokenResponse.refreshToken
        )
    }

    /**
     * This when has no else, so adding a LoginType value forces a new case here.
     */
    override fun toLoginType(loginType: LoginType): LogoutType = when (loginType) {
        LoginType.INCOMPLETE_LOGIN -> LogoutType.INCOMPLETE_LOGIN
        LoginType.MANUAL -> LogoutType.MANUAL
        LoginType.FORCE -> LogoutType.FORCE
    }

    /**
     * A missing access token stays null, so the LoginSession can carry no access token.
     */
    private fun toAccessToken(accessToken: GetBlueTokenResponse.AccessToken?): AccessToken? {
        return if (accessToken == null) {
            null
        } else {
            AccessToken(
                accessToken.accessToken,
                accessToken.expirationDate
            )
        }
    }
}
