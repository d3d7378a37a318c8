/*
 * Reports whether SettingsStore has an integration enabled; a null answer is passed on unchanged.
 */
package delivery

import integration.data.Integration
import settings.SettingsStore

class IntegrationChecker(private val settings: SettingsStore) {

    fun isIntegrationEnabled(integration: Integration): Boolean? {
        return settings.isEnabled(integration)
    }
}
