/*
 * Backs the multiple-selection company screen on CompanyListViewModel with the SELECT strategy
 * type. Its filter ignores its input and returns the login's companies. initWithCompanyList fills
 * companiesLiveData directly from those companies without waiting on another source.
 */
package com.torrinex.blue.companies.select.multiple

import androidx.lifecycle.MutableLiveData
import com.torrinex.blue.domain.company.Company
import app.company4.CompanyListViewModel
import app.company.viewmodel.CompanyViewModelFactory
import javax.inject.Inject
import repository.CompanyRepository
import schedulers.SchedulerProvider
import login.SessionProvider
import app.company.strategy.CompanyStrategyFactory
import app.company.strategy.CompanyStrategyType
import app.session.CompanyListSource

class SelectCompaniesViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    sessionProvider: SessionProvider,
    companyViewModelFactory: CompanyViewModelFactory,
    companyStrategyFactory: CompanyStrategyFactory,
    companyListSource: CompanyListSource,
    val companyRepository: CompanyRepository
) : CompanyListViewModel(
    schedulerProvider,
    companyViewModelFactory,
    companyStrategyFactory,
    companyListSource,
    sessionProvider.createSession()
) {

    val isLoading = MutableLiveData(false)

    override fun filterCompanies(companies: List<Company>): List<Company> {
        // The argument is unused, and a null loginData throws NullPointerException.
        return loginData!!.getCompanies()
    }

    override fun getCompanyProvider() = CompanyStrategyType.SELECT

    /** Shows the companies of the login, each with the strategy of this screen. */
    fun initWithCompanyList() {
        // An empty list is passed because the filter ignores it. Assigning value requires the main
        // thread, and each company gets its own newly created strategy.
        companiesLiveData.value = filterCompanies(emptyList()).map {
            companyItemMapper.create(it, strategyFactory.createStrategy(getCompanyProvider(), loginData))
        }
    }
}
