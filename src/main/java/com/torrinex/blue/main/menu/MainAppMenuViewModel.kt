package com.torrinex.blue.main.menu

import android.view.View

import androidx.core.util.Pair
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

import app.session.AuthPreferences
import company2.CompanyRepository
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
import app.common.UniqueEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import storage.AppPreferences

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
        if (companyFilter.isIntegrationEnabled(integrationManager.getSelectedItem()) == true) {
            EventTracker.track("click_companies_menu", mLogger)
            if (companiesMenuVisibility.get() == View.VISIBLE) {
                companiesMenuVisibility.set(View.GONE)
            } else {
                companiesMenuVisibility.set(View.VISIBLE)
            }
        }
    }

    // Members the main screen, the menu binding and the menu observers read.

    /** The selected integration. */
    val integrationRepository = AppPreferences(integrationManager)
    @JvmField val integrationProvider = integrationRepository

    /** Whether the integration lets a user add companies. */
    val multiCompanySupport: IntegrationStatus get() = companySelector

    /** Whether the integration lets a user remove companies. */
    val companyPermissions: AuthPreferences get() = userSession

    /** The drawer's company rows, with the id (AlreDex: the name) of the current company. */
    val companies: MutableLiveData<Pair<List<CompanyItem>, String>> get() = menuState
    @JvmField val companyPairLiveData = menuState
    @JvmField val companyMapper = menuItemProvider

    /** The rows hand a tapped company to this listener. */
    @JvmField val selectedCompanyId = selectedCompany

    /** Name of the current company, shown at the top of the menu. */
    val companyName: MutableLiveData<String> get() = selectedCompanyName
    @JvmField val companyNameLiveData = selectedCompanyName

    /** A company picked in the drawer, once. */
    val companyEvent: LiveData<UniqueEvent<Company>> get() = companySelected

    /** Id of the menu item the user tapped. */
    val menuItemClicks = MutableLiveData<Int>()
    val menuEvent: LiveData<UniqueEvent<Int>> = menuItemClicks.map { UniqueEvent(it) }

    val addCompanyVisibility = ObservableInt(View.GONE)
    val removeCompanyVisibility = ObservableInt(View.GONE)
    val feedbackVisibility = ObservableInt(View.GONE)
    val companiesVisibility: ObservableInt get() = companiesMenuVisibility

    /** The entry that opens the company list shows only where companies can be added. */
    val companyToggleVisibility: ObservableInt get() = addCompanyVisibility

    fun toggleCompanyList() = onCompaniesMenuClicked()
}
