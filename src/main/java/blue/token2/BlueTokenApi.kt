/*
 * Requests a service token from email, password and site URL as a Single.
 */
package blue.token2

import com.torrinex.blue.api.provider.blue.responses.GetBlueTokenResponse
import io.reactivex.rxjava3.core.Single

interface BlueTokenApi {

    fun requestBlueToken(email: String, password: String, websiteUrl: String): Single<GetBlueTokenResponse>
}
