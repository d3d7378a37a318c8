package settings

import integration.data.Integration

/**
 * Whether photo interpretation (smart scan) is supported and switched on for an integration.
 */
interface SettingsStore {
    fun isEnabled(integration: Integration): Boolean
    fun isSupported(integration: Integration): Boolean
}
