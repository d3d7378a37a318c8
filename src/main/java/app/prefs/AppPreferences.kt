/*
 * Contract for the scanner flag and detecting an app version upgrade.
 */
package app.prefs

interface AppPreferences {

    fun isScannerEnabled(): Boolean

    fun setScannerEnabled(enabled: Boolean)

    fun checkVersionUpgrade(version: Int): Boolean
}
