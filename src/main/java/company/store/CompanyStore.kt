package company.store

import com.torrinex.blue.domain.company.Company
import com.torrinex.blue.domain.company.CompanyState
import company2.LoginSession

/**
 * The companies of one login in memory: every company the login returned, the one selected, the session
 * (token) of each company, and the user's own token until a company takes it.
 */
class CompanyStore {

    val companies: MutableList<Company> = mutableListOf()

    val companyTokens: MutableMap<String, LoginSession> = mutableMapOf()

    var selectedCompany: Company? = null

    var loginUserId: String? = null

    /** The session of the login itself, given to the company selected next. */
    var pendingToken: LoginSession? = null

    fun setCompanies(companies: List<Company>) {
        this.companies.clear()
        this.companies.addAll(companies)
    }

    fun setLoginUser(userId: String, token: String?) {
        loginUserId = userId
        pendingToken = token?.let { LoginSession(it, userId) }
    }

    fun findCompany(companyId: String): Company? = companies.find { it.companyId == companyId }

    /** The first company the user added, else the first the login returned. */
    fun firstCompany(): Company? = getCompaniesList().firstOrNull() ?: companies.firstOrNull()

    /** The companies the user chose to add. */
    fun getCompaniesList(): List<Company> = companies.filter { it.state == CompanyState.ADDED }
}
