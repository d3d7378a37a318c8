/*
 * Provides the company list stream by handing out the repository's company Observable unchanged.
 */
package app.session

import com.torrinex.blue.domain.company.Company
import company2.CompanyRepository
import io.reactivex.rxjava3.core.Observable

internal class CompanyListSourceImpl(private val preferences: CompanyRepository) : CompanyListSource {

    /**
     * Each read calls observeCompanies again instead of caching one Observable.
     */
    override val companies: Observable<List<Company>>
        get() = preferences.observeCompanies()
}
