/*
 * Drives the Connect login. getAuthUrl builds and keeps the auth data for the current server,
 * exchangeCode trades the returned code for tokens using that data's verifier, and
 * ConnectLoginCallback receives the result. getAuthUrl must run before exchangeCode, because
 * connectAuthData is lateinit and exchangeCode reads it. Once companies load, onCompaniesLoaded
 * branches on their count: none is an error, exactly one is stored with its token and selected
 * here, and more than one goes through saveLoginData.
 */
package com.torrinex.blue.login.type.connect

import androidx.lifecycle.SavedStateHandle
import app.common.UniqueEvent
import app.connect.model.ConnectAuthData
import app.remoteconfig.RemoteConfigController
import app.session.AuthPreferences
import app.session.IntegrationPreferences
import app.state2.SessionHolder
import app.auth4.AuthService
import com.torrinex.blue.domain.company.CompanyState
import com.torrinex.blue.domain.server.ServerEnvironment
import app.login.connect.ConnectLoginCallback
import com.torrinex.blue.expense.R
import company2.CompaniesState
import company2.LoginSession
import integration.data.IntegrationDataManager
import login.ClientHolder
import login.ClientSettingsHolder
import login.ui.LoginState
import login.ui.LoginViewModel
import logout.LogoutController
import schedulers.SchedulerProvider
import util.resources.ResourceProvider

class ConnectLoginViewModel(
    schedulerProvider: SchedulerProvider,
    stateHandle: SavedStateHandle,
    resourceManager: ResourceProvider,
    integrationPreferences: IntegrationPreferences,
    sessionHolder: SessionHolder,
    appIdManager: IntegrationDataManager,
    clientHolder: ClientHolder,
    authPreferences: AuthPreferences,
    private val connectRepository: ClientSettingsHolder,
    private val companyRepository: AuthService,
    val remoteConfig: RemoteConfigController,
    val tokenManager: LogoutController,
) : LoginViewModel(
    schedulerProvider,
    resourceManager,
    stateHandle,
    integrationPreferences,
    sessionHolder,
    clientHolder,
    appIdManager,
    authPreferences
) {

    /**
     * Set by getAuthUrl; reading it before then throws UninitializedPropertyAccessException. Each
     * later call replaces it, so a code must be exchanged against the verifier of the most recent
     * getAuthUrl.
     */
    lateinit var connectAuthData: ConnectAuthData

    override fun onCompaniesLoaded(companiesState: CompaniesState) {
        loginData.applyLoginData(companiesState)
        when (val companyCount = countCompanies(companiesState)) {
            0 -> {
                uiState.value = UniqueEvent(LoginState.ShowError(R.string.torrinex_blue_error_no_companies))
            }

            1 -> {
                // A null companyToken ends the method with the same no-companies error, before
                // anything is stored or selected.
                companiesState.companies[0].apply {
                    val accessToken = companyToken ?: run {
                        uiState.value = UniqueEvent(LoginState.ShowError(R.string.torrinex_blue_error_no_companies))
                        return
                    }

                    // The session pairs the company token with the Connect user's tokens: idToken
                    // becomes userId and accessToken becomes credentials. If connectUserData is
                    // null, no session is stored, but the company is still marked ADDED and
                    // selected.
                    val id: String = companyId
                    (this@ConnectLoginViewModel.loginData.connectUserData)?.let { data ->
                        this@ConnectLoginViewModel.loginData.putCompanyToken(
                            id,
                            LoginSession(
                                token = accessToken,
                                userId = data.idToken,
                                credentials = data.accessToken
                            )
                        )
                    }

                    this@ConnectLoginViewModel.loginData.setCompanyStateAndSelect(companyId, CompanyState.ADDED)
                    // This branch posts LoadingState instead of calling saveLoginData, unlike the
                    // multi-company branch.
                    uiState.value = UniqueEvent(LoginState.LoadingState)
                }
            }

            else -> {
                saveLoginData()
            }
        }
    }

    fun getAuthUrl(): String {
        // The returned ConnectAuthData carries both the authUrl returned below and the
        // codeVerifier that exchangeCode later sends.
        connectAuthData = connectRepository.client.createDocument(
            ServerEnvironment.of(connectRepository.settings.getCurrentServer().environment))
        return connectAuthData.authUrl
    }

    /**
     * Exchanges the code of the Connect login page for the user's tokens with the verifier of
     * this login attempt; ConnectLoginCallback then loads the user's companies.
     */
    fun exchangeCode(code: String) {
        // The login call is subscribed on the IO scheduler and its result is delivered on the main
        // scheduler.
        companyRepository.login(code, connectAuthData.codeVerifier)
            .subscribeOn(getIOScheduler())
            .observeOn(getMainScheduler())
            .subscribe(ConnectLoginCallback(this))
    }
}
