package app.company

import accesstoken.AccessTokenResponse
import app.serverdata.Base64Encoder
import blue.provider.BlueServiceHolder
import blue.token.BlueTokenMapper
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class ExpenseManagerTokenSource(val blueServiceProvider: BlueServiceHolder, val tokenConverter: BlueTokenMapper) : TokenSource {

    override fun fetchToken(refreshToken: String): Single<Response<AccessTokenResponse>> {
        // The refresh token is Base64-encoded before sending, and the response goes through
        // the token converter's mapBlueToken.
        return blueServiceProvider.blueService
                .getBlueToken(Base64Encoder.encode(refreshToken))
                .map { tokenConverter.mapBlueToken(it) }
    }
}
