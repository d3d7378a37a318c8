/*
 * Backs the Severa tax picker by exposing its use case and the tax value the screen was opened
 * with.
 */
package com.torrinex.blue.metadata.content.severa.tax

import androidx.lifecycle.SavedStateHandle
import severa.SeveraAllowanceUseCase as SeveraTaxesHolder
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

class SeveraTaxesViewModel(
    schedulerProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle,
    val customCaseContext: SeveraTaxesHolder
) : DisposableViewModel(schedulerProvider) {

    /**
     * Null when nothing is stored under SELECTED_SEVERA_TAX. It is read once, at construction.
     */
    val selectedTax: Double? = savedStateHandle["SELECTED_SEVERA_TAX"]

}
