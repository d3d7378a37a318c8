package api.custom

import com.torrinex.blue.api.provider.blue.responses.GetCustomTextResponse
import io.reactivex.rxjava3.core.Single

/**
 * Exposes the custom texts response as a Single.
 */
interface CustomTextProvider {
    val customTexts: Single<GetCustomTextResponse>
}
