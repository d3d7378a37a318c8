/*
 * Persists one loaded result in two stores: the company list goes to the company repository and
 * the header map to the server settings store.
 */
package app.session

import app.server.settings.ServerSettingsStore
import com.torrinex.blue.domain.company.Company
import company2.CompanyRepository

/**
 * Stores the loaded companies and headers
 */
class CompanyDataSaver(
    private val preferences: CompanyRepository,
    private val sessionManager: ServerSettingsStore
) {

    /**
     * The pair's first element is the company list and its second the header map; companies are
     * saved before headers.
     */
    fun saveCompanyData(data: Pair<List<Company>, Map<String, String>>) {
        preferences.saveCompanies(data.first)
        sessionManager.saveHeaders(data.second)
    }

}
