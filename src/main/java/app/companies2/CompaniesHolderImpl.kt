package app.companies2

import com.torrinex.blue.domain.company.Company
import to.a_2
import xn.m_2

class CompaniesHolderImpl(private val companiesSubject: a_2<List<Company>>) :
    CompaniesHolder {

    /**
     * Every list passed here goes to the same subject that getCompanies returns.
     */
    override fun setCompanies(companies: List<Company>) {
        companiesSubject.c(companies)
    }

    override fun getCompanies(): m_2<List<Company>> {
        return companiesSubject
    }
}
