package app.session

import company2.CompanyRepository

/**
 * Has no body. Its internal constructor limits creation to this module.
 */
class AuthPreferences internal constructor(private val preferences: CompanyRepository)
