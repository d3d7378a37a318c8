package com.torrinex.blue.main.menu

import android.view.View

import androidx.core.util.Pair
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

import app.session.AuthPreferences
import session.CompanyRepository
import app.session.IntegrationEnabledChecker
import app.session.IntegrationStatus

import com.torrinex.blue.domain.company.Company

import app.analytics.EventSink
import adapter.holder.DisposableViewModel
import common.EventTracker
import companyselect.CompanyItem
import companyselect.CompanyItemFactory
import integration.data.IntegrationDataManager
import util.resources.ResourceProvider
import schedulers.SchedulerProvider

import app.common.MutableUniqueEventLiveData

class MainAppMenuViewModel(
    schedulerProvider: SchedulerProvider,
    val resourceManager: ResourceProvider,
    val companyRepository: CompanyRepository,
    val companySelector: IntegrationStatus,
    val integrationManager: IntegrationDataManager,
    val mLogger: EventSink,
    val menuItemProvider: CompanyItemFactory,
    val userSession: AuthPreferences,
    val companyFilter: IntegrationEnabledChecker
) : DisposableViewModel(schedulerProvider) {

    val menuState = MutableLiveData<Pair<List<CompanyItem>, String>>()
    val selectedCompany = MutableLiveData<Company>()
    val selectedCompanyName = MutableLiveData<String>()
    val menuVisibility = MutableUniqueEventLiveData<Int>()
    val companySelected = MutableUniqueEventLiveData<Company>()
    /**
     * The companies list starts hidden and the account menu starts shown. Help and logout keep
     * ObservableInt's default of 0, which equals View.VISIBLE.
     */
    val companiesMenuVisibility = ObservableInt(View.GONE)
    val accountMenuVisibility = ObservableInt(View.VISIBLE)
    val helpMenuVisibility = ObservableInt()
    val logoutMenuVisibility = ObservableInt()

    /**
     * Nothing happens, not even tracking, unless the selected integration is enabled. Only VISIBLE
     * and GONE are ever set, so any other value counts as hidden and becomes VISIBLE.
     */
    fun onCompaniesMenuClicked() {
        if (companyFilter.isEnabled(integrationManager.getSelectedItem())) {
            EventTracker.track("click_companies_menu", mLogger)
            if (companiesMenuVisibility.get() == View.VISIBLE) {
                companiesMenuVisibility.set(View.GONE)
            } else {
                companiesMenuVisibility.set(View.VISIBLE)
            }
        }
    }
}
