package company2

import com.torrinex.blue.domain.company.Company
import app.connect.model.ConnectSession
import xn.i_2
import xn.m_2
import xn.q_2
import integration.data.Integration

/**
 * Holds companies, session token, user id and company selection. Token, user id and selected
 * company id can be absent, as their nullable getters show.
 */
interface CompanyRepository {

    fun observeCompanies(): m_2<List<Company>>

    fun setToken(token: String)

    fun fetchCompanies(loginSession: ConnectSession): q_2<CompaniesState>

    fun setUserId(userId: String)

    fun fetchCompanyState(userId: String): q_2<CompaniesState>

    fun saveCompanies(companies: List<Company>)

    fun clearCompanies()

    fun setCompanies(companies: List<Company>)

    /**
     * Returns a non-null company, unlike findCompanyById, which can return null.
     */
    fun findCompany(integration: Integration): Company

    fun getSelectedCompanyId(): String?

    fun saveCompanySelection(companyId: String, integration: Integration)

    fun hasCompanyAccess(integration: Integration): Boolean

    fun isCompanyEnabled(integration: Integration): Boolean

    fun observeCompanyList(): i_2<List<Company>>

    fun getCompanies(): List<Company>

    fun getToken(): String?

    fun observeCompany(integration: Integration): i_2<Company>

    fun findCompanyById(id: String): Company?

    fun getCompanyColorIds(companyId: String): IntArray

    fun getCompanyCount(): Int

    fun removeCompanies(ids: MutableList<String>)

    fun getUserId(): String?

    fun setSelectedCompanyId(id: String)

    fun isLoggedIn(): Boolean
}
