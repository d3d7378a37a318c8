package blue.token2

import com.torrinex.blue.api.provider.blue.responses.GetBlueTokenResponse
import xn.q_2

/**
 * Implemented by BlueTokenService, which encodes the credentials first.
 */
interface BlueTokenApi {

    fun requestBlueToken(email: String, password: String, websiteUrl: String): q_2<GetBlueTokenResponse>
}
