/*
 * Holds the currency picker's state: the repository the activity queries, the currency passed in
 * under SELECTED_CURRENCY, and the LiveData the loaded list is posted to.
 */
package com.torrinex.blue.metadata.content.alredex.currency

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import adapter.holder.DisposableViewModel
import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import login.session.IntegrationStore
import schedulers.SchedulerProvider

class ElreTixViewModel(
        schedulerProvider: SchedulerProvider,
        savedStateHandle: SavedStateHandle,
        val currencyRepository: IntegrationStore
) : DisposableViewModel(schedulerProvider) {
    /**
     * Read once at construction; null when the key is absent.
     */
    val selectedCurrency: String? = savedStateHandle["SELECTED_CURRENCY"]

    val currencies: MutableLiveData<Pair<String?, List<*>>> = MutableLiveData()
}
