/*
 * Keeps custom texts as one list under a single preference key. Each lookup reads the whole list
 * and scans it, and each update overwrites it.
 */
package app.custom

import com.torrinex.blue.domain.custom.model.CustomText
import com.torrinex.blue.parser.json.TypeTokenKey
import preferences.PreferenceStore

class CustomTextRepositoryImpl(private val preferences: PreferenceStore) : CustomTextRepository {

    override fun findByKey(key: String?): CustomText? {
        // If nothing is stored, or the stored value reads as null, an empty list is used, so the
        // lookup returns null instead of failing.
        val list = preferences.read("PREF_CUSTOM_TEXTS", TypeTokenKey.PREF_CUSTOM_TEXTS)
        as List<CustomText>? ?: ArrayList()

        for (i in list) {
            // The first match wins, so duplicate keys shadow later entries. A null key matches
            // only entries whose key equals null.
            if (i.key == key) {
                return i
            }
        }
        return null
    }

    override fun update(customTexts: List<CustomText>) {
        preferences.putObject("PREF_CUSTOM_TEXTS", customTexts)
    }
}
