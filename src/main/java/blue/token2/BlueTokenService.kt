/*
 * Sends the token request by building the service's createToken call with the website URL and with
 * the email and password each passed through Base64Encoder.encode. The call then runs through the
 * inherited executeCall, tagged with the GET_TOKEN endpoint.
 */
package blue.token2

import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.provider.blue.responses.GetBlueTokenResponse
import app.serverdata.Base64Encoder
import base.BaseApiCaller
import requests.RequestExecutor
import blue.provider.BlueServiceHolder
import io.reactivex.rxjava3.core.Single

class BlueTokenService(private val tokenApi: BlueServiceHolder,
                       requestExecutor: RequestExecutor) : BaseApiCaller(requestExecutor), BlueTokenApi {

    override fun requestBlueToken(email: String, password: String, websiteUrl: String): Single<GetBlueTokenResponse> =
            executeCall(ApiEndpoint.GET_TOKEN, tokenApi.blueService.createToken(websiteUrl, Base64Encoder.encode(email), Base64Encoder.encode(password)))

}
