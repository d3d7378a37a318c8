/*
 * Backs the company-removal screen on top of CompanyListViewModel, supplying the REMOVE strategy
 * type and its own filter. The filter marks every incoming company REMOVE_UNSELECTED, replaces the
 * login's company store with them, and returns the login's companies. The session is created once
 * in the constructor and handed to the base class. isLoading stays false until initializeIsLoading
 * is called, which mirrors the repository's loading flag into it.
 */
package com.torrinex.blue.companies.remove

import androidx.lifecycle.MutableLiveData
import com.torrinex.blue.domain.company.Company
import com.torrinex.blue.domain.company.CompanyState
import app.company4.CompanyListViewModel
import app.company.viewmodel.CompanyViewModelFactory
import javax.inject.Inject
import repository.CompanyRepository
import schedulers.SchedulerProvider
import login.SessionProvider
import app.company.strategy.CompanyStrategyFactory
import app.company.strategy.CompanyStrategyType
import app.session.CompanyListSource
import usecase.GetCompaniesUseCase
import usecase.RemoveCompanyUseCase
import usecase.SelectMultipleCompanyUseCase

class RemoveCompanyViewModel @Inject constructor(
        schedulerProvider: SchedulerProvider,
        sessionProvider: SessionProvider,
        companyViewModelFactory: CompanyViewModelFactory,
        companyStrategyFactory: CompanyStrategyFactory,
        companyListSource: CompanyListSource,
        val removeUseCase: RemoveCompanyUseCase,
        val selectUseCase: SelectMultipleCompanyUseCase,
        val companyStorage: GetCompaniesUseCase,
        val companyRepository: CompanyRepository
) : CompanyListViewModel(
    schedulerProvider,
    companyViewModelFactory,
    companyStrategyFactory,
    companyListSource,
    sessionProvider.createSession()
) {

    var selectedCompanyId: String? = null
    val isLoading = MutableLiveData(false)

    override fun filterCompanies(companies: List<Company>): List<Company> {
        // Both loginData and its companyStore are asserted non-null, so a missing login or store
        // throws NullPointerException here.
        val companyStore = loginData!!.companyStore!!
        // This changes the state of the Company objects passed in, not copies of them.
        companies.listIterator().forEach {
            it.state = CompanyState.REMOVE_UNSELECTED
        }
        // Clearing before adding replaces the store's contents, so a store holding 3 companies and
        // an input of 2 ends up with just those 2.
        companyStore.companies.clear()
        companyStore.companies.addAll(companies)
        // The result is read back from the login rather than being the argument list.
        return loginData!!.getCompanies()
    }

    override fun getCompanyProvider() = CompanyStrategyType.REMOVE

    fun initializeIsLoading() {
        // The subscription is registered with addDisposable. postValue is used instead of setValue
        // because values are emitted off the main thread.
        addDisposable(
            companyRepository.observeIsLoading()
                .subscribeOn(getIOScheduler())
                .subscribe { isLoading.postValue(it) }
        )
    }
}
