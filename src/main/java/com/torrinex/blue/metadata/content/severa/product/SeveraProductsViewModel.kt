/*
 * Backs the Severa product picker by exposing the product use case, a search event stream and the
 * product id the screen was opened with.
 */
package com.torrinex.blue.metadata.content.severa.product

import androidx.lifecycle.SavedStateHandle
import severa.SeveraExpenseUseCase as SeveraProductsHolder
import app.common.MutableUniqueEventLiveData
import schedulers.SchedulerProvider
import app.severa.ui.SearchEvent
import adapter.holder.DisposableViewModel

class SeveraProductsViewModel(
    schedulerProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle,
    val customCaseContext: SeveraProductsHolder
) : DisposableViewModel(schedulerProvider) {

    val searchEvents = MutableUniqueEventLiveData<SearchEvent>()

    /**
     * Null when nothing is stored under SELECTED_SEVERA_PRODUCT. It is read once, at construction.
     */
    val selectedProductId: String? = savedStateHandle["SELECTED_SEVERA_PRODUCT"]

}
