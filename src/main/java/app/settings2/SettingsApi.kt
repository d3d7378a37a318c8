package app.settings2

import com.torrinex.blue.api.provider.blue.body.SettingsBody
import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi
import com.torrinex.blue.api.provider.blue.responses.GetSettingsResponse
import xn.q_2

/**
 * Both calls return a q_2 that wraps their response type.
 */
interface SettingsApi {
    fun updateSettings(settingsBody: SettingsBody): q_2<BaseResponseApi>
    fun getSettings(): q_2<GetSettingsResponse>
}
