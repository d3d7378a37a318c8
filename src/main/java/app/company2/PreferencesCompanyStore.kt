/*
 * Keeps the company list and the current-company fields in a PreferenceStore. The list is stored
 * under one key and every read of it is a fresh load. Writers load a mutable copy, change it and
 * store the whole list again, so there is no in-memory cache to keep in step. Lookups run over the
 * sorted `companies` view. For one integration they match on display name; for every other
 * integration they match on companyId.
 */
package app.company2

import com.torrinex.blue.domain.company.Company
import com.torrinex.blue.parser.json.TypeTokenKey
import preferences.PreferenceStore
import integration.data.Integration
import java.util.LinkedList

/**
 * A facade for the preferences storage of companies and current company.
 */
class PreferencesCompanyStore(private val preferences: PreferenceStore) : CompanyStore {

    /**
     * When the key is unset this reads as the empty string, which is the same value that
     * clearCurrentCompany writes.
     */
    override var currentCompanyId: String
        get() = preferences.getString("CurrentCompanyId", "")
        set(companyId) = preferences.putString("CurrentCompanyId", companyId)

    override var currentCompanyName: String
        get() = preferences.getString("PREF_CURRENT_COMPANY_NAME", "")
        set(companyName) = preferences.putString("PREF_CURRENT_COMPANY_NAME", companyName)

    override var companyCountryCode: String?
        get() = preferences.getString("CurrentCompanyCountryCodeAlpha2")
        set(countryCode) = preferences.putString("CurrentCompanyCountryCodeAlpha2", countryCode)

    /**
     * Get the current company based on display name (Auto Invoice) or company id that is stored as the current company id.
     */
    override fun getCurrentCompany(integration: Integration?): Company? {
        // ALREDEX companies are matched by display name, and all others by the stored company
        // id.
        return if (integration == Integration.ALREDEX) {
            findCompanyByDisplayNameInList(companies, currentCompanyName)
        } else {
            findCompanyInList(companies, currentCompanyId)
        }
    }

    /**
     * A null displayName with the display-name integration matches the first sorted company whose
     * display name is null. Otherwise the same argument is compared with companyId.
     */
    override fun findCompanyForType(displayName: String?, integration: Integration?): Company? {
        return if (integration == Integration.ALREDEX) {
            findCompanyByDisplayNameInList(companies, displayName)
        } else {
            // For integrations other than ALREDEX, displayName is compared against companyId.
            findCompanyInList(companies, displayName)
        }
    }

    /**
     * Runs a linear scan in list order, so when two companies share a display name the one that
     * sorts first wins.
     */
    private fun findCompanyByDisplayNameInList(companies: List<Company>, displayName: String?): Company? {
        for (company in companies) {
            if (company.companyDisplayName == displayName) {
                return company
            }
        }
        return null
    }

    override fun findCompanyById(companyId: String): Company? {
        return findCompanyInList(companies, companyId)
    }

    /**
     * Find a company by company id.
     */
    private fun findCompanyInList(companies: List<Company>, companyId: String?): Company? = companies.find { it.companyId == companyId }

    /**
     * Get the company list sorted by company display name.
     */
    override val companies: List<Company>
        get() {
            // The list is loaded and sorted again on every access. Callers in loops should copy it
            // into a local once.
            val companies: List<Company> = loadCompanies()
            // Sort companies by displayname
            return companies.sortedWith(CompanyNameComparator())
        }

    /**
     * Each read loads and sorts the full list only to count it.
     */
    override val companyCount: Int
        get() = companies.size

    override fun clearCurrentCompany() {
        currentCompanyName = ""
        currentCompanyId = ""
        companyCountryCode = null
        // This removes the whole stored company list as well as the current selection. After it
        // runs, `companies` is empty until addCompany is called.
        preferences.remove("COMPANIES_LIST")
    }

    override fun addCompany(company: Company) {
        // Companies are de-duplicated by companyId. A second company with an existing id is
        // dropped and not merged, so the stored entry keeps its old fields.
        val companies: ArrayList<Company> = loadCompanies()
        for (element in companies) {
            if (element.companyId == company.companyId) {
                return  // Do not add this one.
            }
        }

        // New entries are appended unsorted. Sorting happens only when `companies` is read.
        companies.add(company)
        preferences.putObject("COMPANIES_LIST", companies)
    }

    override fun removeCompanies(companyIds: List<String>) {
        val companies = loadCompanies()
        for (companyId in companyIds) {
            // Only the first entry with each id is removed, and ids that are not found are skipped
            // silently.
            val index = companies.indexOfFirst { it.companyId == companyId }
            if (index >= 0) {
                companies.removeAt(index)
            }
        }
        // The list is written back even when nothing was removed.
        preferences.putObject("COMPANIES_LIST", companies)
    }

    override fun getSupportedDocumentTypes2(orgNo: String): List<Int?> {
        val companies = companies
        if (!companies.isEmpty()) {
            val currentCompanyId = currentCompanyId
            // The company must match both orgNo and the current company id. For example, two
            // companies with the same orgNo but different ids yield only the current one.
            companies.filter { orgNo == it.orgNo }
                    .find { it.companyId == currentCompanyId }
                    ?.also {
                        // This `return` inside `also` leaves getSupportedDocumentTypes2 itself and
                        // not just the lambda.
                        return it.supportedDocumentTypes
                    }
        }
        // A fresh empty list is returned when there are no companies or none matches.
        return LinkedList()
    }

    /**
     * This method and isBookkeepingType return true for the same seven integration constants, and
     * false for null or any other value.
     */
    override fun isSupportedBookkeeping(integration: Integration?): Boolean {
        return when (integration) {
            Integration.MELVIDOR, Integration.ADMINISTRATION, Integration.ACCOUNTVIEW, Integration.ZENNERA, Integration.DRAVOTIX, Integration.GALNOLIX, Integration.EXPENSE_MANAGER ->
                true
            else -> false
        }
    }

    override fun isBookkeepingType(integration: Integration?): Boolean {
        return when (integration) {
            Integration.MELVIDOR, Integration.ADMINISTRATION, Integration.ACCOUNTVIEW, Integration.ZENNERA, Integration.DRAVOTIX, Integration.GALNOLIX, Integration.EXPENSE_MANAGER ->
                true
            else -> false
        }
    }

    /**
     * Get company list.
     */
    fun loadCompanies(): ArrayList<Company> {
        // A missing key gives a new empty ArrayList. Because it is mutable, addCompany and
        // removeCompanies can edit it before storing it.
        return preferences.getObject("COMPANIES_LIST", TypeTokenKey.PREF_COMPANIES_LIST) ?: ArrayList()
    }

    override fun hasCompaniesWithoutDisplayName(): Boolean {
        val companies: List<Company> = loadCompanies()
        var hasCompaniesWithoutDisplayName = false
        for (company in companies) {
            // The scan stops at the first null display name. An empty list returns false.
            if (company.companyDisplayName == null) {
                hasCompaniesWithoutDisplayName = true
                break
            }
        }
        return hasCompaniesWithoutDisplayName
    }

    private class CompanyNameComparator : Comparator<Company> {
        override fun compare(left: Company, right: Company): Int {
            // compareValues orders null before any non-null value, so companies without a display
            // name sort to the front.
            return compareValues(left.companyDisplayName, right.companyDisplayName)
        }
    }
}
