package app.company.strategy

import com.torrinex.blue.domain.company.Company
import com.torrinex.blue.domain.company.CompanyState
import io.reactivex.rxjava3.core.Observable

/**
 * Company strategy gives a single interface for any option that represents company states.
 */
interface CompanyStrategy {

    fun getCompanyName(): String

    /**
     * Implementations extending BaseCompanyStrategy return one shared instance on every call, fed
     * by setState.
     */
    fun getStateEvents(): Observable<CompanyState>

    fun handleCompany(company: Company)
}
