/*
 * Holds a one-time event LiveData for the selected company's token result and a session created at
 * construction, and exposes the injected refresh-token use case to callers.
 */
package com.torrinex.blue.companies.select.single

import app.auth4.GetRefreshTokenFromApiUseCase
import javax.inject.Inject
import app.common.MutableUniqueEventLiveData
import schedulers.SchedulerProvider
import login.SessionProvider
import app.ui.hilt.TokenReceiveResult
import adapter.holder.DisposableViewModel

class SingleSelectCompanyViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    val companyDataSource: GetRefreshTokenFromApiUseCase,
    sessionProvider: SessionProvider
) : DisposableViewModel(schedulerProvider) {

    val selectedCompany = MutableUniqueEventLiveData<TokenReceiveResult>()
    val companyRepository = sessionProvider.createSession()

}
