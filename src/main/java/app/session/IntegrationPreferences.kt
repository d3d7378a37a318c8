package app.session

import app.connect.model.ConnectSession
import company2.CompaniesState
import company2.CompanyRepository
import io.reactivex.rxjava3.core.Single

/**
 * The internal constructor keeps construction inside this module.
 */
class IntegrationPreferences internal constructor(private val preferences: CompanyRepository) {

    /** The companies the login data gives access to (GET customersng). */
    fun fetchCompanies(loginData: ConnectSession): Single<CompaniesState> = preferences.fetchCompanies(loginData)
}
