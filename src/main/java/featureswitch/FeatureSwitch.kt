package featureswitch

import preferences.PreferenceStore

/**
 * One stored on/off setting, kept under [key]; [defaultValue] until it is first set.
 */
class FeatureSwitch(
    private val preferences: PreferenceStore,
    private val key: String,
    private val defaultValue: Boolean
) {

    fun isEnabled(): Boolean = preferences.getBoolean(key, defaultValue)

    fun setEnabled(enabled: Boolean) = preferences.putBoolean(key, enabled)
}
