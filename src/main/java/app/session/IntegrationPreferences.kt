package app.session

import company2.CompanyRepository

/**
 * The internal constructor keeps construction inside this module.
 */
class IntegrationPreferences internal constructor(private val preferences: CompanyRepository) {

}
