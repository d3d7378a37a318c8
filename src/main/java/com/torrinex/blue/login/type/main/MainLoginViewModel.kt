/*
 * Prefills the main login screen from saved state, then picks a company once the user's company
 * list arrives. The e-mail, password and preselected company id are read once at construction.
 * Most dependencies go straight to LoginViewModel; this class adds the action stream and the
 * company-choice rules in onCompaniesLoaded. Zero companies posts an error and a single company is
 * selected at once. With several companies, the preselected one is chosen only when
 * isCustomerOnline accepts it; every other case falls back to saveLoginData.
 */
package com.torrinex.blue.login.type.main

import androidx.lifecycle.SavedStateHandle

import login.ui2.LoginAction
import app.auth4.GetRefreshTokenFromApiUseCase
import login.ClientHolder
import com.torrinex.blue.domain.company.CompanyState
import com.torrinex.blue.expense.R
import company2.CompaniesState
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import integration.data.Integration
import integration.data.IntegrationDataManager
import login.ui.LoginState
import login.ui.LoginViewModel
import util.resources.ResourceProvider
import schedulers.SchedulerProvider
import app.session.AuthPreferences
import app.session.IntegrationPreferences
import app.state2.SessionHolder
import utils.findCustomer
import utils.isCustomerOnline
import email.validation.RuleChecker

class MainLoginViewModel(
    schedulerProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle,
    resourceManager: ResourceProvider,
    integrationPreferences: IntegrationPreferences,
    val getRefreshTokenFromApiUseCase: GetRefreshTokenFromApiUseCase,
    sessionHolder: SessionHolder,
    integrationManager: IntegrationDataManager,
    val ruleChecker: RuleChecker,
    clientHolder: ClientHolder,
    authPreferences: AuthPreferences
) : LoginViewModel(
    schedulerProvider,
    resourceManager,
    savedStateHandle,
    integrationPreferences,
    sessionHolder,
    clientHolder,
    integrationManager,
    authPreferences
) {

    /**
     * This is the backing stream for both loginActions and actions, which return this same
     * instance, so an event posted here reaches observers of either name.
     */
    val _action = MutableUniqueEventLiveData<LoginAction>()

    /** The login actions (cancel, show password, forgot password) the screen observes. */
    val loginActions: MutableUniqueEventLiveData<LoginAction>
        get() = _action

    /** The same stream under the name the login layout binds. */
    val actions: MutableUniqueEventLiveData<LoginAction>
        get() = _action

    /** Checks the e-mail typed as user name. */
    val emailValidator: RuleChecker
        get() = ruleChecker

    /**
     * The company id a partner app passed in; onCompaniesLoaded selects it when it is among the
     * user's companies.
     */
    private var preselectedCompanyId: String? = null

    /** The forgot-password link is shown (and underlined) only where it leads somewhere. */
    val isLoginEnabled: Boolean
        get() = isExpenseManagerOrZennera()

    /**
     * True only for EXPENSE_MANAGER and ZENNERA. Any other integration that fromId returns gives
     * false.
     */
    fun isExpenseManagerOrZennera(): Boolean =
        when (Integration.fromId(integrationId)) {
            Integration.EXPENSE_MANAGER, Integration.ZENNERA -> true
            else -> false
        }

    /**
     * SavedStateHandle.get returns null for a missing key. With no EXTRA_COMPANY_GUID,
     * preselectedCompanyId stays null and the multi-company branch of onCompaniesLoaded never
     * preselects.
     */
    init {
        loginData.userEmail = savedStateHandle.get<String>("EXTRA_USER_EMAIL")
        loginData.password = savedStateHandle.get<String>("PASSWORD")
        preselectedCompanyId = savedStateHandle.get<String>("EXTRA_COMPANY_GUID")
    }

    /**
     * applyLoginData runs before counting, so loginData already reflects this companiesState
     * whatever branch follows. Example: with three companies and preselected id "B" that
     * isCustomerOnline accepts and findCustomer finds, B is marked ADDED and selected, then
     * LoadingState is posted. If the id is null or B is not online, saveLoginData runs instead.
     */
    override fun onCompaniesLoaded(companiesState: CompaniesState) {
        loginData.applyLoginData(companiesState)
        val companiesCount = super.countCompanies(companiesState)
        // The private var is copied into a local val so that Kotlin can smart-cast it to non-null
        // String in the condition below.
        val selectedCompanyId = preselectedCompanyId
        if (companiesCount == 0) {
            super.uiState.postValue(UniqueEvent(LoginState.ShowError(R.string.torrinex_blue_error_no_companies)))
        } else if (companiesCount == 1) {
            // With exactly one company counted, the first list entry is taken without checking its
            // online state.
            val firstCompanyId = companiesState.companies[0].companyId
            loginData.setCompanyStateAndSelect(firstCompanyId, CompanyState.ADDED)
            super.uiState.postValue(UniqueEvent(LoginState.LoadingState))
        } else if (selectedCompanyId != null && isCustomerOnline(companiesState.companies, selectedCompanyId)) {
            val targetCompany = findCustomer(companiesState.companies, selectedCompanyId)
            // Even after the online check passes, findCustomer may return null; that case is
            // handled like the final else branch.
            if (targetCompany == null) {
                super.saveLoginData()
            } else {
                super.loginData.setCompanyStateAndSelect(targetCompany.companyId, CompanyState.ADDED)
                super.uiState.postValue(UniqueEvent(LoginState.LoadingState))
            }
        } else {
            super.saveLoginData()
        }
    }
}
