/*
 * Holds the company list in an injected BehaviorSubject, so each new subscriber first gets the
 * latest list pushed through setCompanies, then every later one.
 */
package app.companies2

import com.torrinex.blue.domain.company.Company
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CompaniesHolderImpl(private val companiesSubject: BehaviorSubject<List<Company>>) :
    CompaniesHolder {

    override fun setCompanies(companies: List<Company>) {
        companiesSubject.onNext(companies)
    }

    override fun getCompanies(): Observable<List<Company>> {
        // The subject itself is returned, so all callers share one stream.
        return companiesSubject
    }
}
