package accesstoken

import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi
import java.util.Date

/**
 * Container for the response of the access token refresh request.
 *
 *
 * [token] is null when the response carried no access token.
 */
class AccessTokenResponse internal constructor(
    token: String,
    userId: String,
    accessToken: AccessToken?,
    extra: String?,
    responseCode: Int,
    message: String?
) : BaseResponseApi() {

    /**
     * Null when the refresh response had no access token; callers must handle that case.
     */
    val token: AccessToken?

    init {
        this.token = accessToken

        this.response = responseCode
        this.message = message
    }

    /**
     * TokenManagerImpl stores expirationDate as epoch milliseconds.
     */
    data class AccessToken(val accessToken: String, val expirationDate: Date)
}
