package api.custom

import com.torrinex.blue.api.provider.blue.responses.GetCustomDataResponse
import xn.q_2

/**
 * Exposes the custom data response as a q_2.
 */
interface CustomDataProvider {
    val customData: q_2<GetCustomDataResponse>
}
