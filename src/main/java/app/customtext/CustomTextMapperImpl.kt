/*
 * Copies the version, key and value of each response entry into a CustomText; a null customTexts
 * list yields an empty list instead of null.
 */
package app.customtext

import com.torrinex.blue.api.provider.blue.responses.GetCustomTextResponse
import com.torrinex.blue.domain.custom.model.CustomText

class CustomTextMapperImpl : CustomTextMapper {

    override fun mapCustomTexts(customTextResponse: GetCustomTextResponse): List<CustomText> {
        return customTextResponse.customTexts
                ?.map { text ->
                    CustomText(
                            version = text.version,
                            key = text.key,
                            value = text.value
                    )
                } ?: arrayListOf()
    }
}
