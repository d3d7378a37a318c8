package api.custom

import com.torrinex.blue.api.provider.blue.responses.GetCustomTextResponse
import xn.q_2

/**
 * Exposes the custom texts response as a q_2.
 */
interface CustomTextProvider {
    val customTexts: q_2<GetCustomTextResponse>
}
