/*
 * Abstracts how a refresh token is exchanged for an access-token response.
 */
package app.company

import accesstoken.AccessTokenResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

interface TokenSource {
    fun fetchToken(refreshToken: String): Single<Response<AccessTokenResponse>>
}
