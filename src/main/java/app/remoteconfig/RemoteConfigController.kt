/*
 * Reads typed remote config values by key, and starts loading defaults and fetches.
 */
package app.remoteconfig

interface RemoteConfigController {

    fun isEnabled(key: RemoteConfigKey): Boolean

    fun fetchDefaults()

    fun getString(key: RemoteConfigKey): String

    fun fetchAndActivate()

    fun getLong(key: RemoteConfigKey): Long
}
