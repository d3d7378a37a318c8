/*
 * Base for company list screens. It subscribes to the session's company stream at construction and
 * exposes the mapped items through companiesLiveData, while subclasses supply the filtering and
 * the provider type.
 */
package app.company4

import adapter.holder.DisposableViewModel

import app.company.strategy.CompanyStrategyFactory
import app.company.strategy.CompanyStrategyType
import app.company.viewmodel.CompanyViewModel
import app.company.viewmodel.CompanyViewModelFactory
import app.connect.model.ConnectSession
import app.session.CompanyListSource
import com.torrinex.blue.domain.company.Company
import schedulers.SchedulerProvider
import androidx.lifecycle.MutableLiveData

abstract class CompanyListViewModel(
        schedulerProvider: SchedulerProvider,
        val companyItemMapper: CompanyViewModelFactory,
        val strategyFactory: CompanyStrategyFactory,
        val sessionStore: CompanyListSource,
        val loginData: ConnectSession
) : DisposableViewModel(schedulerProvider) {

    abstract fun getCompanyProvider(): CompanyStrategyType

    val companiesLiveData = MutableLiveData<List<CompanyViewModel>>()

    /**
     * This runs after companiesLiveData is initialized, because initializers execute in
     * declaration order. The subclass overrides may run here before the subclass's own properties
     * are set.
     */
    init {
        sessionStore.companies
                .subscribe(CompanyListObserver(this))
    }

    abstract fun filterCompanies(items: List<Company>): List<Company>
}
