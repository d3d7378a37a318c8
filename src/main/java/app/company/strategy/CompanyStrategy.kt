package app.company.strategy

import com.torrinex.blue.domain.company.Company
import com.torrinex.blue.domain.company.CompanyState
import xn.m_2

/**
 * Company strategy gives a single interface for any option that represents company states.
 */
interface CompanyStrategy {

    fun getCompanyName(): String

    /**
     * Implementations extending BaseCompanyStrategy return one shared instance on every call, fed
     * by setState.
     */
    fun getStateEvents(): m_2<CompanyState>

    fun handleCompany(company: Company)
}
