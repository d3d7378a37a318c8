package app.company.viewmodel

import adapter.holder.DisposableViewModel
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.company.strategy.CompanyStrategy
import com.torrinex.blue.domain.company.Company
import com.torrinex.blue.domain.company.CompanyState
import schedulers.SchedulerProvider

class CompanyViewModel(
    schedulerProvider: SchedulerProvider,
    val company: Company,
    val companyStrategy: CompanyStrategy
) : DisposableViewModel(schedulerProvider) {

    /**
     * Holds NOT_INITIALIZED until the strategy emits its first state.
     */
    val companyState = MutableLiveData(CompanyState.NOT_INITIALIZED)
    val title = ObservableField<String>()

    init {
        // The subscription is registered so it is disposed with this view model. Each state is the company's own
        // (set before the strategy counts the login's added or removed companies) and the row's.
        addDisposable(companyStrategy.getStateEvents().subscribe {
            company.state = it
            companyState.postValue(it)
        })
    }
}
