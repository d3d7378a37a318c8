/*
 * Persists the app identifier in a PreferenceStore under a single key.
 */
package app.settings

import integration.data.Integration
import preferences.PreferenceStore

private const val KEY_APP_ID = "KEY_APP_ID"

class AppIdStoreImpl(val preferences: PreferenceStore) : AppIdStore {

    /**
     * Reads fall back to Integration.UNKNOWN.id until a value has been written.
     */
    override var appId: Int
        get() = preferences.getInt(KEY_APP_ID, Integration.UNKNOWN.id)
        set(value) = preferences.putInt(KEY_APP_ID, value)
}
