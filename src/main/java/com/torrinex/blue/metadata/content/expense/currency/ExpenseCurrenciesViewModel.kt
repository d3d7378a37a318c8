/*
 * Holds the expense dependencies it is given and a live-data stream of SearchState events, with
 * subscription handling inherited from DisposableViewModel.
 */
package com.torrinex.blue.metadata.content.expense.currency

import adapter.holder.DisposableViewModel
import app.common.MutableUniqueEventLiveData
import app.expense2.SearchState
import selmetor.ExpenseDependencies
import schedulers.SchedulerProvider

class ExpenseCurrenciesViewModel(
    schedulerProvider: SchedulerProvider,
    val currencyUseCase: ExpenseDependencies,
) : DisposableViewModel(schedulerProvider) {

    @JvmField val searchEvents = MutableUniqueEventLiveData<SearchState>()
}
