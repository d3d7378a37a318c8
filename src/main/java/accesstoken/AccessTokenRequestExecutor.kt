package accesstoken

import app.connect2.NetworkErrorResponse
import app.logging.ResponseHandler
import app.update.TokenExpiredEvent
import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.NetworkException
import integration.data.Integration
import integration.data.IntegrationDataManager
import io.reactivex.rxjava3.core.Single
import org.greenrobot.eventbus.EventBus
import requests.AbstractRequestExecutor
import retrofit2.Response
import token.TokenStore

/**
 * Request executor of the backend calls that carry the access token. A call whose stored token is about to
 * expire waits for a refresh before it goes out; a call the backend refuses for its token is repeated once
 * after the token was refreshed through the token API. Calls that meet a running refresh wait for its token.
 * A token the backend refuses and no refresh can mend (a refused refresh, a refusal of the repeated call, a
 * refused company token) of a signed-in user posts [TokenExpiredEvent]: the open screen sends the user to sign
 * in again.
 */
internal class AccessTokenRequestExecutor(
    dispatcher: ResponseHandler,
    private val tokenManager: TokenManager,
    private val tokenRefreshApi: TokenRefreshApi,
    private val tokenStore: TokenStore,
    private val integrationProvider: IntegrationDataManager
) : AbstractRequestExecutor(dispatcher) {

    /** Runs the repeated call: a second refusal fails instead of refreshing again. */
    private val retryExecutor = NetworkErrorResponse(dispatcher)

    override fun <T : Any> execute(requestMetaData: ApiEndpoint, request: Single<Response<T>>): Single<T> =
        Single.defer {
            if (tokenManager.shouldAttachToken(requestMetaData)) {
                refreshedToken().flatMap { super.execute(requestMetaData, request) }
            } else {
                super.execute(requestMetaData, request)
            }
        }

    override fun <T : Any> executeRequest(
        requestType: Int,
        requestMetaData: ApiEndpoint,
        request: Single<Response<T>>
    ): Single<T> =
        if (tokenManager.handleTokenError(requestType, requestMetaData)) {
            refreshedToken().flatMap { retryExecutor.execute(requestMetaData, request) }
                // A server fault (5xx) is no refusal: the user stays signed in.
                .doOnError { if (it is NetworkException && it.statusCode < 500) tokenExpired() }
        } else {
            if (requestType == TOKEN_ERROR && requestMetaData.shouldInterceptTokenError()) tokenExpired()
            Single.error(NetworkException(requestType))
        }

    @Synchronized
    private fun refreshedToken(): Single<AccessTokenResponse.AccessToken> {
        if (tokenManager.isRefreshing()) {
            return tokenManager.getTokenSubject().firstOrError()
        }
        // Galnolix refreshes with the Connect refresh token, the others with the company token.
        val refreshToken = if (integrationProvider.getSelectedItem() == Integration.GALNOLIX) {
            tokenStore.getConnectRefreshToken()
        } else {
            tokenStore.getRefreshToken()
        } ?: return Single.error(NetworkException(5))
        tokenManager.startRefresh()
        return tokenRefreshApi.refreshToken(refreshToken)
            .map { response ->
                val body = response.body() ?: throw NetworkException(response.code())
                if (!tokenManager.handleRefreshResponse(body)) throw NetworkException(2)
                body.token!!
            }
            .doOnError {
                // Waiting calls fail with the refresh, unless the response already failed them.
                val waiting = tokenManager.getTokenSubject()
                if (!waiting.hasThrowable() && !waiting.hasComplete()) waiting.onError(it)
            }
            .doFinally { tokenManager.finishRefresh() }
    }

    /** Only a signed-in user's token can expire; without a stored company token nobody is signed in. */
    private fun tokenExpired() {
        if (tokenStore.getRefreshToken() != null) EventBus.getDefault().post(TokenExpiredEvent())
    }

    private companion object {
        /** The backend's code of a refused token. */
        const val TOKEN_ERROR = 5
    }
}
