/*
 * Keeps one app's login state in memory: user credentials, flat token fields, and a CompanyStore
 * that holds the companies, a LoginSession per company id and the selected company. Selecting or
 * restoring a company copies that company's stored LoginSession into the token fields through
 * loadCompanyToken. appId decides whether a pending token is attached on selection. Several
 * properties are aliases that share one backing field.
 */
package app.connect.model

import com.torrinex.blue.domain.company.Company
import com.torrinex.blue.domain.company.CompanyState
import company.store.CompanyStore
import company2.CompaniesState
import company2.LoginSession
import connect.auth.ConnectUserData
import integration.data.Integration

class ConnectSession(val appId: Int) {

    val companyStore = CompanyStore()
    var lastCompanyId: String? = null

    var connectUserData: ConnectUserData? = null

    var loginUserId: String? = null

    /** The user name of the credential login; the same value as lastCompanyId. */
    var userName: String?
        get() = lastCompanyId
        set(value) {
            lastCompanyId = value
        }

    /** The same value under the name the company credentials form uses. */
    var username: String?
        get() = lastCompanyId
        set(value) {
            lastCompanyId = value
        }

    /** The AlreDex login's country code (ISO 3166); kept in tokenType. */
    var countryCode: String?
        get() = tokenType
        set(value) {
            tokenType = value
        }

    /** The AlreDex login's e-mail; kept in loginUserName. */
    var email: String?
        get() = loginUserName
        set(value) {
            loginUserName = value
        }

    /** The password of the credential login; the same value as loginUserId. */
    var password: String?
        get() = loginUserId
        set(value) {
            loginUserId = value
        }
    var loginUserName: String? = null
    var refreshToken: String? = null
    var tokenType: String? = null
    var accessToken: String? = null
    var userEmail: String? = null
    /**
     * Epoch milliseconds; loadCompanyToken writes 0 when the stored session has no credentials or
     * no expiration date.
     */
    var tokenExpiryMillis: Long = 0

    fun putCompanyToken(companyId: String, companyTokenData: LoginSession) {
        companyStore.companyTokens[companyId] = companyTokenData
    }

    fun setCompanyState(companyId: String, companyState: CompanyState) {
        companyStore.findCompany(companyId)?.state = companyState
    }

    fun getCompanies(): List<Company> {
        return companyStore.companies
    }

    /**
     * Counts the companies whose state matches; an empty store gives 0.
     */
    fun countCompaniesByState(state: CompanyState): Int {
        val result = mutableListOf<Company>()
        companyStore.companies.forEach {
            if(it.state == state) {
                result.add(it)
            }
        }
        return result.size
    }

    /**
     * With nothing selected, falls back to the store's login user id, which may also be null.
     */
    fun getSelectedCompanyId(): String? {
        val selectedCompany = companyStore.selectedCompany
        return if (selectedCompany != null) {
            selectedCompany.companyId
        } else {
            companyStore.loginUserId
        }
    }

    fun getCompaniesList(): List<Company> {
        return companyStore.getCompaniesList()
    }

    fun countAddedCompanies(): Int {
        return countCompaniesByState(CompanyState.ADDED)
    }

    /**
     * Builds a new map from company id to each stored LoginSession's token, so changing the result
     * does not touch the store.
     */
    fun getCompanyTokens(): MutableMap<String, String> {
        val result = mutableMapOf<String, String>()
        companyStore.companyTokens.entries.forEach {
            result[it.key] = it.value.token
        }
        return result
    }

    fun getSelectedCompany(): Company? {
        return companyStore.selectedCompany
    }

    fun restoreSelectedCompany() {
        // When any companies exist, the first added one (else the first) is selected, replacing an
        // earlier choice. Its token is loaded afterwards.
        if(companyStore.companies.isNotEmpty()) {
         companyStore.selectedCompany = companyStore.firstCompany()
        }
        // With an empty store, an earlier selection is kept and its token is loaded again.
        companyStore.selectedCompany?.let {
            loadCompanyToken(it.companyId)
        }
    }

    fun selectCompany(companyId: String) {
        // Expense Manager does not keep a pending token per company
        if (appId != Integration.EXPENSE_MANAGER.getId()) {
            companyStore.pendingToken?.let {
                // This must run before loadCompanyToken below so that the pending token is the one
                // loaded; it happens even when companyId matches no company.
                companyStore.companyTokens[companyId] = it
            }
        }
        // An unknown id clears the selection, and then no token is loaded.
        companyStore.selectedCompany = companyStore.findCompany(companyId)
        companyStore.selectedCompany?.let {
            loadCompanyToken(it.companyId)
        }
    }

    fun setCompanyStateAndSelect(companyId: String, companyState: CompanyState) {
        setCompanyState(companyId, companyState)
        selectCompany(companyId)
    }

    fun applyLoginData(companies: CompaniesState) {
        userEmail = companies.token
        refreshToken = companies.userId

        companyStore.setCompanies(companies.companies)

        companyStore.setLoginUser(companies.userId, companies.token)
    }

    /**
     * When companyTokenData has a refresh token, the matching company's id becomes that token and
     * the token is returned. For example, "A" with token "R" renames company A and returns "R",
     * and still returns "R" if no company matched. Token entries stay under the old key.
     */
    fun updateCompanyId(companyId: String, companyTokenData: LoginSession): String {
        val resultCompanyId: String
        if (companyTokenData.refreshToken != null) {
            companyStore.companies
                .find { it.companyId == companyId }?.companyId = companyTokenData.refreshToken
            resultCompanyId = companyTokenData.refreshToken
        } else {
            resultCompanyId = companyId
        }
        return resultCompanyId
    }

    /**
     * With no entry for companyId nothing changes, so the fields from a previously loaded company
     * remain.
     */
    fun loadCompanyToken(companyId: String) {
        companyStore.companyTokens[companyId]?.let {
            accessToken = it.credentials?.token
            tokenExpiryMillis = it.credentials?.expirationDate?.time ?: 0
            userEmail = it.token
            refreshToken = it.userId
        }
    }
}
