package api.custom

import com.torrinex.blue.api.provider.blue.responses.GetCustomDataResponse
import io.reactivex.rxjava3.core.Single

/**
 * Exposes the custom data response as a Single.
 */
interface CustomDataProvider {
    val customData: Single<GetCustomDataResponse>
}
