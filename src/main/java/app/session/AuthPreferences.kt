package app.session

import company2.CompanyRepository
import integration.data.Integration

/**
 * Its internal constructor limits creation to this module.
 */
class AuthPreferences internal constructor(private val preferences: CompanyRepository)
{
    /** Whether the integration lets the user pick several companies after login. */
    fun isCompanyEnabled(integration: Integration): Boolean = preferences.isCompanyEnabled(integration)

    /** Whether a user of the integration may remove companies. */
    fun canRemoveCompany(integration: Integration): Boolean = preferences.hasCompanyAccess(integration)
}
