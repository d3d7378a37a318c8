/*
 * Converts provider responses into the shared AccessTokenResponse shape while keeping each HTTP
 * outcome, and collects company tokens into a map. Both token mappers read the body, build a new
 * one only when it is present, and rewrap it through withBody.
 */
package blue.token

import accesstoken.AccessTokenResponse
import app.auth3.ConnectAuthResponse as AuthTokenResponse
import com.torrinex.blue.api.provider.blue.responses.GetBlueTokenResponse
import com.torrinex.blue.api.provider.blue.responses.GetCompaniesResponse
import retrofit2.Response
import java.util.Date

// default implementation of token mapping
class DefaultBlueTokenMapper : BlueTokenMapper {
    /**
     * Entries missing either companyId or companyToken are skipped, a null customer list gives an
     * empty map, and a repeated companyId keeps the last token seen.
     */
    override fun getCompanyTokens(response: GetCompaniesResponse): Map<String, String> {
        //Find all company tokens
        val map = HashMap<String, String>()
        val onlineCustomers = response.onlineCustomers
        if (onlineCustomers == null) {
            return map
        }
        for (cust in onlineCustomers) {
            if (cust.companyId != null && cust.companyToken != null) {
                map[cust.companyId!!] = cust.companyToken!!
            }
        }
        return map
    }

    override fun mapRefreshedToken(wrapped: Response<AuthTokenResponse>): Response<AccessTokenResponse> {
        val originalBody = wrapped.body()
        // A null body maps to a null result body, and withBody still carries the original status.
        val resultBody = originalBody?.let {
            // The expiry is taken from the local clock at mapping time, with expiresIn multiplied
            // by 1000 into milliseconds: an expiresIn of 3600 gives now plus 3,600,000 ms.
            AccessTokenResponse(
                originalBody.refreshToken,
                originalBody.idToken,
                AccessTokenResponse.AccessToken(
                    originalBody.accessToken,
                    Date(
                        System.currentTimeMillis() + originalBody.expiresIn * 1000
                    )
                ),
                null,
                1,
                originalBody.error
            )
        }
        return wrapped.withBody(resultBody)
    }

    override fun mapBlueToken(wrapped: Response<GetBlueTokenResponse>): Response<AccessTokenResponse> {
        val originalBody = wrapped.body()

        val resultBody = originalBody?.let {
            // The inner AccessToken is null when the body has no accessToken; the other fields are
            // passed through as they are.
            AccessTokenResponse(
                originalBody.nonNullToken,
                originalBody.nonNullUserId,
                originalBody.accessToken?.let { token ->
                    AccessTokenResponse.AccessToken(
                        token.accessToken,
                        token.expirationDate
                    )
                },
                originalBody.customerId,
                originalBody.response,
                originalBody.message
            )
        }
        return wrapped.withBody(resultBody)
    }

    /** The same HTTP outcome with [body] in place of the wrapped one; an error response keeps its error body. */
    private fun <T> Response<*>.withBody(body: T?): Response<T> =
        if (isSuccessful) Response.success(body, raw()) else Response.error(errorBody()!!, raw())
}
