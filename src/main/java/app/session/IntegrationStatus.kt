package app.session

import company2.CompanyRepository
import integration.data.Integration
import integration.data.IntegrationDataManager

/**
 * Public constructor, unlike most siblings. It takes a repository and an IntegrationDataManager.
 */
class IntegrationStatus(private val preferences: CompanyRepository,
                        private val integrationTypeProvider: IntegrationDataManager) {

    /** Whether a user of the integration may work with more than one company. */
    fun isSupported(integration: Integration): Boolean = preferences.isCompanyEnabled(integration)
}
