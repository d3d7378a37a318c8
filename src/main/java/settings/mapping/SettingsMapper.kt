/*
 * Converts app Settings to the settings request body, and builds Settings from the server's
 * settings response.
 */
package settings.mapping

import com.torrinex.blue.api.provider.blue.body.SettingsBody
import com.torrinex.blue.api.provider.blue.responses.GetSettingsResponse
import settings.Settings

interface SettingsMapper {

    fun toBody(settings: Settings): SettingsBody

    fun fromResponse(response: GetSettingsResponse): Settings
}
