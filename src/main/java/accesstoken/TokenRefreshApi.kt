/*
 * Declares the refresh call, returning the raw Retrofit response as a Single.
 */
package accesstoken

import io.reactivex.rxjava3.core.Single
import retrofit2.Response
interface TokenRefreshApi {

    fun refreshToken(refreshToken: String): Single<Response<AccessTokenResponse>>
}
