package delivery

import settings.SettingsStore

/**
 * Holds the SettingsStore and declares no members of its own.
 */
class SettingsHolder(val settings: SettingsStore)
