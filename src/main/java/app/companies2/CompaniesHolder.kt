package app.companies2

import com.torrinex.blue.domain.company.Company
import xn.m_2

/**
 * Holds a company list that can be set and observed.
 */
interface CompaniesHolder {

    fun setCompanies(companies: List<Company>)

    fun getCompanies(): m_2<List<Company>>

}
