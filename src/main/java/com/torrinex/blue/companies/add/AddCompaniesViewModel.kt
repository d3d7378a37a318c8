/*
 * Builds the company list for the add-companies flow on top of CompanyListViewModel, choosing the
 * ADD strategy. It also merges each fetched list into the session's company store. Before the
 * store returns the list, every company marked ADDED is moved to SAVED. addCompanies then saves
 * the store's companies and tokens together.
 */
package com.torrinex.blue.companies.add

import androidx.lifecycle.MutableLiveData
import counter.CountProvider
import com.torrinex.blue.domain.company.Company
import com.torrinex.blue.domain.company.CompanyState
import app.company4.CompanyListViewModel
import app.session.CompanyListSource as CompanyRepository
import app.session.CompanyDataSaver as CompanyRepository2
import app.company.viewmodel.CompanyViewModelFactory as CompanyInitViewModelFactory
import javax.inject.Inject
import schedulers.SchedulerProvider
import login.SessionProvider
import app.data.repository.CompanyNameComparator
import app.company.strategy.CompanyStrategyFactory
import app.company.strategy.CompanyStrategyType

/**
 * The superclass is given a session freshly created by sessionManager.createSession() each time
 * this model is built.
 */
class AddCompaniesViewModel @Inject internal constructor(
    schedulerProvider: SchedulerProvider,
    sessionManager: SessionProvider,
    companyViewModelFactory: CompanyInitViewModelFactory,
    companyStrategyFactory: CompanyStrategyFactory,
    companyRepository: CompanyRepository,
    private val companyRepository2: CompanyRepository2,
    val companyCache: CountProvider
) : CompanyListViewModel(
    schedulerProvider,
    companyViewModelFactory,
    companyStrategyFactory,
    companyRepository,
    sessionManager.createSession()
) {
    /**
     * Starts false, so adding is off until something sets it true.
     */
    val canAdd = MutableLiveData(false)

    override fun getCompanyProvider(): CompanyStrategyType {
        return CompanyStrategyType.ADD
    }

    override fun filterCompanies(companiesResponse: List<Company>): List<Company>{
        // loginData comes from the superclass, and the merge changes its shared company store in
        // place.
        with(loginData.companyStore) {
            if (companies.isNotEmpty()) {
                val arranged = mutableListOf<Company>()
                arranged.addAll(companiesResponse)
                // Fetched companies go first, so a company in both lists keeps its fetched copy
                // when distinctBy takes the first match per id.
                arranged.addAll(companies)

                //save the full list of companies
                companies.clear()
                // For example, a store holding id 1 and a response with ids 1 and 2 gives [new 1,
                // new 2, old 1], then [new 1, new 2], sorted by name. arranged is a separate list,
                // so clearing the store first loses nothing.
                companies.addAll(arranged.distinctBy { it.companyId }.sortedWith(CompanyNameComparator()))

            } else {
                // With an empty store, the response is added as it came, with no dedupe by id and
                // no sorting.
                companies.addAll(companiesResponse)
            }

            companies.forEach{
                // This runs in both branches, so no company leaves this method in the ADDED state.
                if(it.state == CompanyState.ADDED) it.state = CompanyState.SAVED
            }
        }

        return loginData.getCompanies()
    }

    /** Stores the companies the user added, with their tokens. */
    fun addCompanies() {
        // Pairs the store's company list with its tokens in one save call.
        companyRepository2.saveCompanyData(Pair(loginData.getCompaniesList(), loginData.getCompanyTokens()))
    }
}
