/*
 * Creates each CompanyViewModel with the scheduler provider fixed at construction, so callers
 * supply only the company and its strategy.
 */
package app.company.viewmodel

import app.company.strategy.CompanyStrategy
import com.torrinex.blue.domain.company.Company
import schedulers.SchedulerProvider

class DefaultCompanyViewModelFactory(private val schedulerProvider: SchedulerProvider) :
    CompanyViewModelFactory {

    override fun create(company: Company, companyStrategy: CompanyStrategy): CompanyViewModel {
        return CompanyViewModel(schedulerProvider, company, companyStrategy)
    }
}
