/*
 * Declares the storage contract for the list of known companies and for the current company, which
 * is held as a name, an id and an optional country code. It also declares lookups by id, by
 * display name or by integration type, and checks on integration types.
 */
package app.company2

import com.torrinex.blue.domain.company.Company
import integration.data.Integration

interface CompanyStore {
    var currentCompanyName: String
    var companyCountryCode: String?
    var currentCompanyId: String
    fun getCurrentCompany(integration: Integration?): Company?
    val companyCount: Int
    val companies: List<Company>

    fun clearCurrentCompany()
    fun removeCompanies(companyIds: List<String>)
    fun addCompany(company: Company)
    fun hasCompaniesWithoutDisplayName(): Boolean
    fun findCompanyById(companyId: String): Company?
    fun getSupportedDocumentTypes2(orgNo: String): List<Int?>
    fun isSupportedBookkeeping(integration: Integration?): Boolean
    fun isBookkeepingType(integration: Integration?): Boolean
    fun findCompanyForType(displayName: String?, integration: Integration?): Company?
}
