/*
 * Refreshes a Galnolix access token by posting a refresh-token grant through the connect gateway's
 * service, then continues the resulting Single with CompanyLookupFunction.
 */
package app.company

import accesstoken.AccessTokenResponse
import tokenpref.TokenPrefMediator
import app.connect2.ConnectGateway
import blue.provider.BlueServiceHolder
import blue.token.BlueTokenMapper
import integration.data.Integration
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class GalnolixTokenSource(val blueServiceProvider: BlueServiceHolder,
                         val connectServiceProvider: ConnectGateway,
                         val tokenConverter: BlueTokenMapper,
                         val tokenPrefMediator: TokenPrefMediator,
                         val integration:Integration) : TokenSource {

    override fun fetchToken(refreshToken: String): Single<Response<AccessTokenResponse>> {
        // Each emitted response goes to a CompanyLookupFunction built with this instance and 0, so
        // that function gets this source with its public mediator, mapper and integration fields.
        return connectServiceProvider.getConnectService().requestToken(HashMap<String, String>().apply {
            put("client_id", "YOUR_CLIENT_ID")
            put("grant_type", "refresh_token")
            put("refresh_token", refreshToken)
        })
                .flatMap(CompanyLookupFunction<Single<Response<AccessTokenResponse>>>(this, 0))
    }
}
