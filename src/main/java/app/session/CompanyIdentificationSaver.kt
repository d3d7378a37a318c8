package app.session

import app.server.settings.ServerSettingsStore
import company2.CompanyRepository
import integration.data.Integration
import integration.data.IntegrationDataManager

/**
 * Saves company identification; outside AlreDex it is also set as the server URL
 *
 */
class CompanyIdentificationSaver internal constructor(
    private val preferences: CompanyRepository,
    private val sessionManager: ServerSettingsStore,
    private val integrationTypeProvider: IntegrationDataManager
) {

    fun saveCompanyIdentification(companyIdentification: String) {
        // The selection is stored together with the integration that is active at this moment.
        preferences.saveCompanySelection(companyIdentification, integrationTypeProvider.selectedItem)
        // For any integration except AlreDex, the identification also becomes the server URL.
        if (integrationTypeProvider.selectedItem != Integration.ALREDEX) {
            sessionManager.setServerUrl(companyIdentification)
        }
    }
}
