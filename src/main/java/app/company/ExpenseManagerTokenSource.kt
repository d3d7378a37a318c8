package app.company

import accesstoken.AccessTokenResponse
import app.callbacks.TokenResponseMapper
import app.serverdata.Base64Encoder
import blue.provider.BlueServiceHolder
import blue.token.BlueTokenMapper
import lo.j_2
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class ExpenseManagerTokenSource(val blueServiceProvider: BlueServiceHolder, val tokenConverter: BlueTokenMapper) : TokenSource {

    override fun fetchToken(refreshToken: String): Single<Response<AccessTokenResponse>> {
        // The refresh token is Base64-encoded before sending, and the response goes through
        // TokenResponseMapper bound to this source.
        return j_2(blueServiceProvider.blueService
                .getAccessToken(Base64Encoder.encode(refreshToken)),
                TokenResponseMapper(this))
    }
}
