/*
 * Declares how provider token and company responses are converted: one call builds a
 * company-to-token map, and two calls turn differently shaped token bodies into a Response of
 * AccessTokenResponse.
 */
package blue.token

import accesstoken.AccessTokenResponse
import app.auth3.ConnectAuthResponse as AuthTokenResponse
import com.torrinex.blue.api.provider.blue.responses.GetBlueTokenResponse
import com.torrinex.blue.api.provider.blue.responses.GetCompaniesResponse
import retrofit2.Response

// mapping for converting Token responses to AccessTokenResponse
interface BlueTokenMapper {
    fun getCompanyTokens(response: GetCompaniesResponse): Map<String, String>
    fun mapRefreshedToken(wrapped: Response<AuthTokenResponse>): Response<AccessTokenResponse>
    fun mapBlueToken(wrapped: Response<GetBlueTokenResponse>): Response<AccessTokenResponse>
}
