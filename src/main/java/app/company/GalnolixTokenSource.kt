package app.company

import accesstoken.AccessTokenResponse
import tokenpref.TokenPrefMediator
import app.connect2.ConnectGateway
import blue.provider.BlueServiceHolder
import blue.token.BlueTokenMapper
import integration.data.Integration
import lo.g_2

import wo.p_2
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class GalnolixTokenSource(val blueServiceProvider: BlueServiceHolder,
                         val connectServiceProvider: ConnectGateway,
                         val tokenConverter: BlueTokenMapper,
                         val tokenPrefMediator: TokenPrefMediator,
                         val integration:Integration) : TokenSource {

    override fun fetchToken(refreshToken: String): Single<Response<AccessTokenResponse>> {
        // Builds OAuth 2.0 refresh_token grant parameters; unlike ExpenseManagerTokenSource, the
        // refresh token is passed as is, without Base64 encoding.
        return g_2(connectServiceProvider.connectService.requestToken(p_2.D(HashMap<String, String>().apply {
            put("client_id", "YOUR_CLIENT_ID")
            put("grant_type", "refresh_token")
            put("refresh_token", refreshToken)
        })),
                CompanyLookupFunction(this, 0))
    }
}
