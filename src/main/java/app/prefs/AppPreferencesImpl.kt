/*
 * Keeps the scanner flag and the last seen app version in a PreferenceStore and logs each version
 * check to the crash reporter.
 */
package app.prefs

import app.crashreport.CrashReporter
import preferences.PreferenceStore

class AppPreferencesImpl(
    private val preferences: PreferenceStore,
    private val logger: CrashReporter
) : AppPreferences {

    override fun isScannerEnabled(): Boolean {
        return preferences.getBoolean(SCANNER_STATE_KEY, false)
    }

    override fun checkVersionUpgrade(version: Int): Boolean {
        // The -1 default makes a first run with any non-negative version count as an upgrade.
        val lastVersion = preferences.getInt(PREF_APP_VERSION, -1)
        logger.log("App lastVersion $lastVersion vs currentVersion $version")
        // Only a strictly higher version counts: stored 5 with version 7 returns true and writes
        // 7, then a second call with 7 returns false; a lower version writes nothing.
        val upgrade = lastVersion < version
        if (upgrade) {
            preferences.putInt(PREF_APP_VERSION, version)
        }
        return upgrade
    }

    override fun setScannerEnabled(enabled: Boolean) {
        preferences.putBoolean(SCANNER_STATE_KEY, enabled)
    }

    private companion object {
        private const val PREF_APP_VERSION = "PREF_APP_VERSION"
        private const val SCANNER_STATE_KEY = "SCANNER_STATE"
    }
}
