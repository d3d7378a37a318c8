/*
 * Loads connectable companies and reports progress on eventsLiveData as Loading, then Idle or
 * LoadingFailed.
 */
package com.torrinex.blue.companies.add.connect

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.state.LoadState
import app.session.CompanyLoader
import javax.inject.Inject
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

class AddConnectCompanyNavigatorViewModel @Inject constructor (
        schedulerProvider: SchedulerProvider,
        private val companyRepository: CompanyLoader
    ) : DisposableViewModel(schedulerProvider) {

    val eventsLiveData = MutableLiveData<LoadState>()
    @JvmField val loadingState = ObservableBoolean(false)

    fun fetchConnectableCompanies(){
        // Set before subscribing, so observers see Loading even if the load completes at once.
        eventsLiveData.value = LoadState.Loading

        // Both callbacks assign value directly, which LiveData allows only on the main thread, so
        // loadCompanies must deliver there. The subscription is disposed along with the model.
        addDisposable(companyRepository.loadCompanies()
                .subscribe({ eventsLiveData.value = LoadState.Idle }, { eventsLiveData.value = LoadState.LoadingFailed(it) })
        )
    }

}
