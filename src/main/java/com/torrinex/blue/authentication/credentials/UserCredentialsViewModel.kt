/*
 * Runs the credentials form of the add-company flow on top of LoginViewModel, reading the
 * authentication type, user e-mail and company GUID from saved state when it is constructed.
 * onCompaniesLoaded, overridden from LoginViewModel, decides the outcome. Manual additions act on
 * the number of companies, while automatic switches and re-logins look for the preselected
 * company. Form feedback goes out through uiState, exposed as companyAddCallbackEvent, and a jump
 * to automatic authentication goes out through navigationEvents.
 */
package com.torrinex.blue.authentication.credentials

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.hilt.fragment.AuthenticationState
import app.session.AuthPreferences
import app.session.IntegrationPreferences
import app.state2.SessionHolder
import app.state2.StateHolder
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import app.connect.model.ConnectSession
import utils.findCustomer
import utils.isCustomerOnline
import com.torrinex.blue.authentication.AuthenticationType
import company2.CompaniesState
import com.torrinex.blue.domain.company.CompanyState
import email.validation.RuleChecker
import com.torrinex.blue.expense.R
import integration.data.IntegrationDataManager
import login.ClientHolder
import login.ui.LoginState
import login.ui.LoginViewModel
import schedulers.SchedulerProvider
import util.resources.ResourceProvider

class UserCredentialsViewModel(
    schedulerProvider: SchedulerProvider,
    stateHandle: SavedStateHandle,
    resourceManager: ResourceProvider,
    integrationPreferences: IntegrationPreferences,
    sessionHolder: SessionHolder,
    integrationManager: IntegrationDataManager,
    private val authenticator: RuleChecker,
    clientHolder: ClientHolder,
    authPreferences: AuthPreferences,
    private val credentialsStore: StateHolder,
) : LoginViewModel(
    schedulerProvider,
    resourceManager,
    stateHandle,
    integrationPreferences,
    sessionHolder,
    clientHolder,
    integrationManager,
    authPreferences,
) {

    val isLoading = MutableLiveData(false)
    val navigationEvents = MutableUniqueEventLiveData<AuthenticationState>()

    /** The form's login state events (the screen observes them as companyAddCallbackEvent). */
    val companyAddCallbackEvent: MutableUniqueEventLiveData<LoginState>
        get() = uiState

    /** The login and password typed on the form. */
    val credentials: ConnectSession
        get() = loginData

    /** Whether the log-in button is enabled: a password has been typed. */
    val loginEnabled: MutableLiveData<Boolean>
        get() = isLoading

    /** The login the form starts with when none was passed. */
    val userRepository: UserNameSource
        get() = UserNameSource(resolveIntegrationName())

    /** Checks the e-mail typed as user name. */
    fun getAuthenticator(): RuleChecker = authenticator

    /** The company a re-login or automatic switch is for (EXTRA_COMPANY_GUID). */
    private var preselectedCompanyId: String? = null

    /** A login user name to prefill with. */
    class UserNameSource(val username: String?)
    /**
     * Resolved once at construction. A missing extra becomes -1 and makes fromType throw, so this
     * view model cannot be created without a type extra.
     */
    val authenticationType = AuthenticationType.fromType(stateHandle.get<Int>(EXTRA_COMPANY_AUTHENTICATION_TYPE) ?: -1)

    init {
        loginData.lastCompanyId = stateHandle.get<String>(EXTRA_USER_EMAIL)
        /**
         * Used by the non-manual branch of onCompaniesLoaded, where a null value leads to the
         * company-not-exist error.
         */
        preselectedCompanyId = stateHandle.get<String>(EXTRA_COMPANY_GUID)
    }

    override fun onCompaniesLoaded(companies: CompaniesState) {
        // Applied first so that loginData holds the loaded companies before any of them is
        // selected or saved.
        loginData.applyLoginData(companies)
        when (authenticationType) {
            AuthenticationType.MANUAL -> {
                // Example: zero companies shows the no-companies error. One company is marked
                // ADDED and selected, and a loading state is emitted. Two or more companies are
                // saved so the user can choose among them.
                when (countCompanies(companies)) {
                    0 -> uiState.value = UniqueEvent(LoginState.ShowError(R.string.torrinex_blue_error_no_companies))
                    1 -> {
                        companies.companies[0].companyId
                            .let {
                                loginData.setCompanyStateAndSelect(it, CompanyState.ADDED)
                                uiState.value = UniqueEvent(LoginState.LoadingState)
                            }
                    }
                    else -> {
                        // multi companies selection happens
                        saveLoginData()
                    }
                }
            }
            else -> {
                // The preselected GUID must belong to an online customer and must be found. A null
                // GUID, an offline customer or no match all end in the company-not-exist error.
                preselectedCompanyId
                    ?.takeIf { isCustomerOnline(companies.companies, it) }
                    ?.let { findCustomer(companies.companies, it) }
                    ?.let {
                        // A found company skips the form. It is marked ADDED and selected, then
                        // sent with loginData and the type as an AutomaticAuthentication event.
                        loginData.setCompanyStateAndSelect(it.companyId, CompanyState.ADDED)
                        navigationEvents.value = UniqueEvent(AuthenticationState.AutomaticAuthentication(loginData, authenticationType))
                    }
                    ?: run { uiState.value = UniqueEvent(LoginState.ShowError(R.string.error_company_not_exist)) }
            }
        }
    }
}

/**
 * These key strings equal the literals the activity and its view model use, so renaming a key on
 * one side breaks the passing of extras.
 */
const val EXTRA_COMPANY_AUTHENTICATION_TYPE = "EXTRA_COMPANY_AUTHENTICATION_TYPE"
const val EXTRA_USER_EMAIL = "EXTRA_USER_EMAIL"
const val EXTRA_COMPANY_GUID = "EXTRA_COMPANY_GUID"
