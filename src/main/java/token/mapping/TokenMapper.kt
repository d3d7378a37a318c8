/*
 * Converts API token responses into session models, and login types into the matching logout
 * types.
 */
package token.mapping

import app.auth3.ConnectAuthResponse as AuthTokenResponse
import app.connect2.LogoutType
import com.torrinex.blue.api.provider.blue.responses.GetBlueTokenResponse
import com.torrinex.blue.domain.token.model.LoginType
import company2.LoginSession
import connect.auth.ConnectUserData
import integration.data.Integration

interface TokenMapper {

    fun toTokenData(tokenResponse: GetBlueTokenResponse, integration: Integration): LoginSession

    fun toAuthToken(authTokenResponse: AuthTokenResponse): ConnectUserData

    fun toLoginType(loginType: LoginType): LogoutType
}
