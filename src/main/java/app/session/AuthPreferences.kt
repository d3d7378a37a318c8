package app.session

import company2.CompanyRepository
import integration.data.Integration

/**
 * Has no body. Its internal constructor limits creation to this module.
 */
class AuthPreferences internal constructor(private val preferences: CompanyRepository)
{

    /** Whether a user of the integration may remove companies. */
    fun canRemoveCompany(integration: Integration): Boolean = preferences.hasCompanyAccess(integration)
}
