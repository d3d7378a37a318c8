package accesstoken

import com.torrinex.blue.api.ApiEndpoint
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Main access token functionality.
 */
internal interface TokenManager {

    /**
     * Returns the current access token
     */
    fun getAccessToken(): String


    /**
     * Signals that refresh request of access token began, allows the 2nd order reactive chain
     * to start listening for new access token
     */
    fun startRefresh()

    /**
     * Returns true if the integration uses access tokens, the stored token is expired or about
     * to expire, and [apiEndpoint] requires an access token.
     */
    fun shouldAttachToken(apiEndpoint: ApiEndpoint): Boolean

    /**
     * Returns true after storing and emitting a new token, false when the response had none.
     */
    fun handleRefreshResponse(response: AccessTokenResponse): Boolean

    /**
     * Signals that refresh request of access token ended, closes the 2nd order reactive chain
     */
    fun finishRefresh()

    /**
     * A new subject is created by each startRefresh call.
     */
    fun getTokenSubject(): PublishSubject<AccessTokenResponse.AccessToken>

    fun isRefreshing(): Boolean

    /**
     * Returns true only when the error should trigger a token refresh for this endpoint.
     */
    fun handleTokenError(errorCode: Int, apiEndpoint: ApiEndpoint): Boolean
}
