/*
 * Exposes the ExpenseSetupDependencies repository and a SearchState event stream, handing the
 * scheduler provider to the DisposableViewModel base.
 */
package com.torrinex.blue.metadata.content.expense.type

import adapter.holder.DisposableViewModel
import app.common.MutableUniqueEventLiveData
import app.expense.type.SearchState
import selmetor.ExpenseSetupDependencies
import schedulers.SchedulerProvider

class ExpenseTypesViewModel(
    schedulerProvider: SchedulerProvider,
    val repository: ExpenseSetupDependencies,
) : DisposableViewModel(schedulerProvider) {

    @JvmField val events = MutableUniqueEventLiveData<SearchState>()
}
