package company2

import com.torrinex.blue.domain.company.Company
import app.connect.model.ConnectSession

import integration.data.Integration
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Holds companies, session token, user id and company selection. Token, user id and selected
 * company id can be absent, as their nullable getters show.
 */
interface CompanyRepository {

    fun observeCompanies(): Observable<List<Company>>

    fun setToken(token: String)

    fun fetchCompanies(loginSession: ConnectSession): Single<CompaniesState>

    fun setUserId(userId: String)

    fun fetchCompanyState(userId: String): Single<CompaniesState>

    fun saveCompanies(companies: List<Company>)

    fun clearCompanies()

    fun setCompanies(companies: List<Company>)

    /**
     * The current company for the integration, or null when none is selected.
     */
    fun findCompany(integration: Integration): Company?

    fun getSelectedCompanyId(): String?

    fun saveCompanySelection(companyId: String, integration: Integration)

    fun hasCompanyAccess(integration: Integration): Boolean

    fun isCompanyEnabled(integration: Integration): Boolean

    fun observeCompanyList(): Maybe<List<Company>>

    fun getCompanies(): List<Company>

    fun getToken(): String?

    fun observeCompany(integration: Integration): Maybe<Company>

    fun findCompanyById(id: String): Company?

    fun getCompanyColorIds(companyId: String): IntArray

    fun getCompanyCount(): Int

    /** The number of companies (the name the account info reads). */
    fun getCount(): Int = getCompanyCount()

    fun removeCompanies(ids: List<String>)

    fun getUserId(): String?

    fun setSelectedCompanyId(id: String)

    fun isLoggedIn(): Boolean

    // The selected company's name, country code and id, under the names the Connect login stores them by.
    fun setCompanyName(name: String) = setUserId(name)

    fun setCountryCode(code: String) = setSelectedCompanyId(code)

    fun setCompanyId(id: String) = setToken(id)
}
