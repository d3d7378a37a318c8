/*
 * Holds the launch extras that LoginActivity reads from SavedStateHandle, the services it calls
 * and the LiveData it observes for login state.
 */
package com.torrinex.blue.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import login.ClientHolder
import login.LoginFlow
import integration.data.Integration
import integration.data.IntegrationDataManager
import app.login.state.LoginState
import util.resources.ResourceProvider
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

class LoginActViewModel(
    schedulerProvider: SchedulerProvider,
    val savedStateHandle: SavedStateHandle,
    val resourceManager: ResourceProvider,
    val integrationManager: IntegrationDataManager,
    val loginService: ClientHolder,
    val loginUseCase: LoginFlow
) : DisposableViewModel(schedulerProvider) {

    /**
     * A missing INTEGRATION_ID falls back to Integration.UNKNOWN.id. When the integration list
     * flag is on, LoginActivity treats that as a request to show the integrations list.
     */
    val integrationId: Int = savedStateHandle.get<Int>("INTEGRATION_ID") ?: Integration.UNKNOWN.id
    val loginState = MutableLiveData<LoginState>()
    /**
     * Null when no EXTRA_COMPANY_GUID was passed, and createIntegrationFragment then leaves that
     * key out.
     */
    val companyGuid = savedStateHandle.get<String>("EXTRA_COMPANY_GUID")

}
