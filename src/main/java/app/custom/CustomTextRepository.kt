package app.custom

import com.torrinex.blue.domain.custom.model.CustomText

interface CustomTextRepository {

    /**
     * Returns the first custom text whose key equals key, or null when none matches.
     */
    fun findByKey(key: String?): CustomText?

    /**
     * Replaces the stored texts with these.
     */
    fun update(customTexts: List<CustomText>)
}
