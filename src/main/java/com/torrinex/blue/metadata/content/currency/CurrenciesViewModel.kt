package com.torrinex.blue.metadata.content.currency

import app.common.MutableUniqueEventLiveData
import app.currency.SearchState
import schedulers.SchedulerProvider
import login.session.LoginDependencies
import adapter.holder.DisposableViewModel

class CurrenciesViewModel(
    schedulerProvider: SchedulerProvider,
    val currencyRepository: LoginDependencies
) : DisposableViewModel(schedulerProvider) {

    /**
     * Observers receive the currency search state as SearchState values.
     */
    val currencies = MutableUniqueEventLiveData<SearchState>()

    /** The currency sheet's repositories, under the name the sheet reads them by. */
    val dependencies: LoginDependencies get() = currencyRepository
}
