/*
 * Converts a custom-text API response into domain CustomText objects.
 */
package app.customtext

import com.torrinex.blue.api.provider.blue.responses.GetCustomTextResponse
import com.torrinex.blue.domain.custom.model.CustomText

interface CustomTextMapper {
    fun mapCustomTexts(response: GetCustomTextResponse) : List<CustomText>
}
