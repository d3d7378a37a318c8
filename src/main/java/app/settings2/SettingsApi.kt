package app.settings2

import com.torrinex.blue.api.provider.blue.body.SettingsBody
import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi
import com.torrinex.blue.api.provider.blue.responses.GetSettingsResponse
import io.reactivex.rxjava3.core.Single

/**
 * Both calls return a Single that wraps their response type.
 */
interface SettingsApi {
    fun updateSettings(settingsBody: SettingsBody): Single<BaseResponseApi>
    fun getSettings(): Single<GetSettingsResponse>
}
