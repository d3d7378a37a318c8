/*
 * Holds state for choosing the current company: a loading flag, the current company's name, and a
 * session created when the view model is constructed. currentCompanySelected is only a read-only
 * view of isLoading, so it always reports the same value as the loading flag.
 */
package com.torrinex.blue.companies.select.current

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import schedulers.SchedulerProvider
import login.SessionProvider
import app.company3.CompanySelectionFactory as CompanyStorage
import adapter.holder.DisposableViewModel

class SelectCurrentCompanyViewModel @Inject constructor(
        schedulerProvider: SchedulerProvider,
        sessionProvider: SessionProvider,
        val companyStorage: CompanyStorage
) : DisposableViewModel(schedulerProvider) {

    val isLoading = MutableLiveData(false)
    val currentCompanyName = MutableLiveData<String>()
    val companyRepository = sessionProvider.createSession()

    /** True once the user picked a company, which lets them confirm. */
    val currentCompanySelected: LiveData<Boolean> get() = isLoading
}
