package delivery

import settings.SettingsStore

/**
 * Keeps SettingsStore private and declares no members of its own.
 */
class SettingsHolder(private val settings: SettingsStore)
