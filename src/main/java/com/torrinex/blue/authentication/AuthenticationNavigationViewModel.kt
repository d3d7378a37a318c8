/*
 * Reads the add-company screen's launch extras from SavedStateHandle and runs the company
 * authentication request. authenticate fetches a refresh token on the IO scheduler and completes
 * the step through AuthResultCallback. It then reports to AuthNavigationObserver on the main
 * scheduler. resultCode and loginResults are the LiveData the activity observes.
 */
package com.torrinex.blue.authentication

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import adapter.holder.DisposableViewModel
import app.auth.AuthNavigationObserver
import app.auth4.GetRefreshTokenFromApiUseCase
import com.torrinex.blue.app.callbacks.AuthResultCallback
import app.connect.model.ConnectSession
import app.session.CompanyDataSaver
import integration.data.IntegrationDataManager
import login.LoginFlow
import schedulers.SchedulerProvider
import ui.invalidtoken.RefreshTokenRequests
import util.resources.ResourceProvider

class AuthenticationNavigationViewModel(
    schedulerProvider: SchedulerProvider,
    private val savedStateHandle: SavedStateHandle,
    private val integrationManager: IntegrationDataManager,
    private val companyService: GetRefreshTokenFromApiUseCase,
    settings: CompanyDataSaver,
    userRepository: LoginFlow,
    val resourceManager: ResourceProvider,
) : DisposableViewModel(schedulerProvider) {

    val settings: CompanyDataSaver
    val resultCode: MutableLiveData<Int> = MutableLiveData<Int>()
    val userRepository: LoginFlow
    val loginResults: MutableLiveData<Pair<ConnectSession, AuthenticationType>> = MutableLiveData<Pair<ConnectSession, AuthenticationType>>()

    val authenticationType: Int
        get() {
            // -1 marks a missing extra and matches no AuthenticationType value.
            return savedStateHandle.get<Int>("EXTRA_COMPANY_AUTHENTICATION_TYPE") ?: -1
        }

    val integrationId: Int
        get() {
            var id = savedStateHandle.get<Int>("INTEGRATION_ID") ?: -1
            // A missing extra, or an explicit -1, falls back to the integration currently selected
            // in IntegrationDataManager.
            if (id == -1) id = integrationManager.selectedId
            return id
        }

    fun getUserEmail(): String? {
        return savedStateHandle.get<String>("EXTRA_USER_EMAIL")
    }

    fun getCompanyGuid(): String? {
        return savedStateHandle.get<String>("EXTRA_COMPANY_GUID")
    }

    fun authenticate(loginData: ConnectSession, companyAuthenticationType: AuthenticationType) {
        // If the session has no selected company, the string "-1" is used as the company id, both
        // in the request and in AuthResultCallback.
        val companyId = loginData.getSelectedCompanyId() ?: "-1"
        companyService.execute(RefreshTokenRequests.create(loginData, companyId))
            .subscribeOn(getIOScheduler())
            .flatMapCompletable(AuthResultCallback(this, loginData, companyAuthenticationType, companyId))
            .observeOn(getMainScheduler())
            .subscribe(AuthNavigationObserver(this, loginData, companyAuthenticationType))
    }

    /**
     * settings and userRepository are declared without initialisers, so they must be assigned here
     * from the constructor parameters of the same names.
     */
    init {
        this.settings = settings
        this.userRepository = userRepository
    }
}
