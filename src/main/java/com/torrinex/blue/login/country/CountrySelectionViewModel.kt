/*
 * Exposes the resource provider and the country name passed as EXTRA_COUNTRY_NAME, which
 * CountrySelectionActivity marks as selected; the name is null when that extra is absent.
 */
package com.torrinex.blue.login.country

import androidx.lifecycle.SavedStateHandle
import util.resources.ResourceProvider
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

class CountrySelectionViewModel(
    schedulerProvider: SchedulerProvider,
    stateHandle: SavedStateHandle,
    val resourceManager: ResourceProvider
) : DisposableViewModel(schedulerProvider) {

    val selectedCountryName = stateHandle.get<String>("EXTRA_COUNTRY_NAME")
}
