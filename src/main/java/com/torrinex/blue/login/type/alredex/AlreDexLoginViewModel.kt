/*
 * Login view model that seeds the shared login data from saved-state extras and exposes a one-shot
 * stream for country-picker requests. It also decides what happens once the companies for a login
 * have been loaded. The base LoginViewModel owns loginData, uiState and saveLoginData, and this
 * class overrides only onCompaniesLoaded, which code outside this class invokes. errorMessage and
 * uiState are the same stream, so errors posted to uiState reach any observer of errorMessage.
 */
package com.torrinex.blue.login.type.alredex

import androidx.lifecycle.SavedStateHandle
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import app.server.gateway.ServerEnvironmentMapper
import app.session.AuthPreferences
import app.session.IntegrationPreferences
import app.state2.PreferencesHolder
import app.state2.SessionHolder
import alredex.login.LoginStateBase
import com.torrinex.blue.expense.R
import company2.CompaniesState
import email.validation.RuleChecker
import integration.data.IntegrationDataManager
import tokens.TokenRepository
import login.ClientHolder
import login.session.SessionProvider
import login.ui.LoginState
import login.ui.LoginViewModel
import schedulers.SchedulerProvider
import util.resources.ResourceProvider

class AlreDexLoginViewModel(
    schedulerProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle,
    resourceManager: ResourceProvider,
    integrationPreferences: IntegrationPreferences,
    val loginRepository: ServerEnvironmentMapper,
    sessionHolder: SessionHolder,
    val organisationRepository: PreferencesHolder,
    val emailValidator: RuleChecker,
    val tokenRepository: TokenRepository,
    clientHolder: ClientHolder,
    integrationManager: IntegrationDataManager,
    authPreferences: AuthPreferences,
    val featureFlags: SessionProvider,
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
     * Backing field of event; both names return this same instance.
     */
    val eventLiveData = MutableUniqueEventLiveData<LoginStateBase>()

    /** The form's country-picker requests. */
    val event: MutableUniqueEventLiveData<LoginStateBase>
        get() = eventLiveData

    /** The form's error messages go out as ShowError on the screen's state stream. */
    val errorMessage: MutableUniqueEventLiveData<LoginState>
        get() = uiState
    /**
     * Null when EXTRA_COUNTRY_NAME was not passed; being a var, it can be replaced after
     * construction.
     */
    var countryName= savedStateHandle.get<String>("EXTRA_COUNTRY_NAME")

    /**
     * Runs once per view model instance, before any company loading, and either value is null if
     * its extra is missing.
     */
    init {
        loginData.lastCompanyId = savedStateHandle["EXTRA_USER_EMAIL"]
        loginData.tokenType = savedStateHandle["EXTRA_COUNTRY_CODE"]
    }

    override fun onCompaniesLoaded(companiesState: CompaniesState) {
        loginData.applyLoginData(companiesState)
        // With zero companies, the error is posted and nothing is saved. With one or more
        // companies, the login data is saved directly, without any single-company special case.
        if (countCompanies(companiesState) == 0) {
            uiState.value = UniqueEvent(LoginState.ShowError(R.string.torrinex_blue_error_organisation_not_found))
        } else {
            saveLoginData()
        }
    }
}
