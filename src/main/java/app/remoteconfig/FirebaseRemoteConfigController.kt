/*
 * Reads feature flags and values from Firebase Remote Config by each RemoteConfigKey's string.
 * fetchDefaults and fetchAndActivate start asynchronous tasks and return without waiting, so
 * getters called right after may still see earlier values or defaults.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torrinex.blue.expense.R

class FirebaseRemoteConfigController(private val mFirebaseRemoteConfig: FirebaseRemoteConfig) : RemoteConfigController {

    override fun isEnabled(remoteConfig: RemoteConfigKey) = mFirebaseRemoteConfig.getBoolean(remoteConfig.key)

    override fun fetchDefaults() {
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    override fun getString(remoteConfig: RemoteConfigKey): String = mFirebaseRemoteConfig.getString(remoteConfig.key)

    override fun fetchAndActivate() {
        mFirebaseRemoteConfig.fetchAndActivate()
    }

    override fun getLong(remoteConfig: RemoteConfigKey) = mFirebaseRemoteConfig.getLong(remoteConfig.key)

}
