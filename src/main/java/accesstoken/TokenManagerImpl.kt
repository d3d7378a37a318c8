/*
 * Reads the stored access token for the selected integration, decides when a request needs a fresh
 * token, and publishes refresh results. A refresh cycle runs startRefresh, handleRefreshResponse,
 * then finishRefresh. startRefresh creates a new subject, so listeners taken from getTokenSubject
 * see only that cycle's token or error. The refreshing flag and the stored expiration are shared
 * state: handleTokenError sets the expiration to -1, which makes shouldAttachToken treat the token
 * as expiring.
 */
package accesstoken

import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.NetworkException
import integration.data.Integration
import integration.data.IntegrationDataManager
import javax.inject.Inject
import tokenpref.TokenPrefMediator
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Main access token functionality implementation
 */
internal class TokenManagerImpl @Inject constructor(
    private val tokenStorage: TokenPrefMediator,
    private val integrationProvider: IntegrationDataManager
) : TokenManager {

    /**
     * Volatile so that a flag written on one thread is seen by threads calling isRefreshing.
     */
    @Volatile
    private var refreshing = false

    /**
     * Calling getTokenSubject, handleRefreshResponse or finishRefresh before the first
     * startRefresh throws UninitializedPropertyAccessException.
     */
    private lateinit var mAccessTokenSubject: PublishSubject<AccessTokenResponse.AccessToken>

    override fun getAccessToken(): String {
        return when (integrationProvider.selectedItem) {
            Integration.ADMINISTRATION, Integration.MELVIDOR, Integration.DRAVOTIX,
            Integration.EXPENSE_MANAGER, Integration.ACCOUNTVIEW, Integration.ZENNERA,
            Integration.SEVERA, Integration.ALREDEX, Integration.UNKNOWN,
            Integration.PROJECT_MANAGEMENT -> tokenStorage.getAccessToken()

            // A null from either getter becomes "-1".
            Integration.GALNOLIX -> tokenStorage.getGalnolixAccessToken()
        } ?: "-1"
    }

    override fun startRefresh() {
        refreshing = true
        mAccessTokenSubject = PublishSubject.create()
    }

    override fun shouldAttachToken(apiEndpoint: ApiEndpoint): Boolean {
        // With now = 1,000,000 ms, an expiration of 1,020,000 counts as expiring, since it is
        // below 1,030,000; -1 always counts.
        val tokenExpiresSoon = this.tokenStorage.getTokenExpiration().let {
            when {
                it == -1L -> true
                // treat the token as expired 30 seconds before its expiration time
                it < (System.currentTimeMillis() + 30000L) -> true
                else -> false
            }
        }

        return this.usesAccessToken() && tokenExpiresSoon && apiEndpoint.requiresAccessToken()
    }

    /**
     * Stores the token and its expiration in ms before emitting it. A missing token emits an error
     * instead, which ends the subject, and returns false.
     */
    override fun handleRefreshResponse(response: AccessTokenResponse) =
        response.token?.let { accessToken ->
            tokenStorage.setAccessToken(accessToken.accessToken)
            tokenStorage.setTokenExpiration(accessToken.expirationDate.time)
            mAccessTokenSubject.onNext(accessToken)
            true
        } ?: run {
            mAccessTokenSubject.onError(NetworkException(2))
            false
        }

    override fun finishRefresh() {
        mAccessTokenSubject.onComplete()
        refreshing = false
    }

    override fun getTokenSubject(): PublishSubject<AccessTokenResponse.AccessToken> {
        return mAccessTokenSubject
    }

    override fun isRefreshing(): Boolean {
        return refreshing
    }

    override fun handleTokenError(errorCode: Int, apiEndpoint: ApiEndpoint): Boolean {
        // Only error code 5 under a token-using integration qualifies. The expiration is reset
        // even when the endpoint does not intercept, so the next shouldAttachToken returns true.
        var shouldRefreshToken = errorCode == 5 && this.usesAccessToken()
        if (shouldRefreshToken) {
            tokenStorage.setTokenExpiration(-1L)
        }

        return shouldRefreshToken && apiEndpoint.shouldInterceptTokenError()
    }

    private fun usesAccessToken(): Boolean {
        return when (integrationProvider.selectedItem) {
            Integration.EXPENSE_MANAGER, Integration.GALNOLIX -> true
            else -> false
        }
    }
}
