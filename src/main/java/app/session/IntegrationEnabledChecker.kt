/*
 * Reports whether an integration allows company access by returning the company repository's
 * access check for that integration unchanged.
 */
package app.session

import company2.CompanyRepository
import integration.data.Integration

class IntegrationEnabledChecker internal constructor(private val preferences: CompanyRepository) {

    fun isIntegrationEnabled(integration: Integration): Boolean? {
        return preferences.hasCompanyAccess(integration)
    }
}
