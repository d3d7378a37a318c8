/*
 * Base view model for login screens. It resolves the integration from saved state, builds the
 * session from that integration's id and runs the company fetch. It reports each step as a
 * LoginState event through uiState, which BaseLoginFragment observes. Button handlers only post
 * NavigateState; the fetch itself starts with login(resetUi), and subclasses decide what to do
 * with the loaded companies.
 */
package login.ui

import adapter.holder.DisposableViewModel
import androidx.lifecycle.SavedStateHandle
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import app.integrations.IntegrationItemMapper
import app.session.AuthPreferences
import app.session.IntegrationPreferences
import app.state2.SessionHolder
import company2.CompaniesState
import errors.ErrorMapper
import integration.data.Integration
import integration.data.IntegrationData
import integration.data.IntegrationDataManager
import io.reactivex.rxjava3.disposables.Disposable
import login.ClientHolder
import app.connect.model.ConnectSession
import io.reactivex.rxjava3.core.SingleObserver
import schedulers.SchedulerProvider
import util.resources.ResourceProvider

abstract class LoginViewModel(
    schedulerProvider: SchedulerProvider,
    resourceProvider: ResourceProvider,
    val savedStateHandle: SavedStateHandle,
    val preferences: IntegrationPreferences,
    val integrationSource: SessionHolder,
    val loginSaver: ClientHolder,
    val integrationRepository: IntegrationDataManager,
    val integrationValidator: AuthPreferences
) : DisposableViewModel(schedulerProvider) {

    /**
     * Built on first use from the saved INTEGRATION_ID, falling back to Integration.UNKNOWN's id,
     * and mapped with resourceProvider; it must stay declared above loginData, whose initializer
     * calls getCompany() during construction.
     */
    private val companyLazy: Lazy<IntegrationData> = lazy {
        IntegrationItemMapper.toIntegrationItem(
            resourceProvider,
            Integration.fromId(savedStateHandle.get<Int>("INTEGRATION_ID") ?: Integration.UNKNOWN.id)
        )
    }

    val uiState = MutableUniqueEventLiveData<LoginState>()
    /**
     * Created once from the integration id; this one session is sent to fetchCompanies, saved by
     * saveLoginData and handed to the host's failure callback by the fragment.
     */
    val loginData = ConnectSession(getCompany().id)

    abstract fun onCompaniesLoaded(companies: CompaniesState)

    /**
     * Counts only the top-level companies list; an empty state gives 0.
     */
    fun countCompanies(companies: CompaniesState): Int = companies.companies.size

    fun login(resetUi: Boolean) {
        // ResetState goes out first, so the screen dismisses itself and shows the loading dialog
        // before any result event arrives.
        if (resetUi) uiState.setEvent(LoginState.ResetState)

        preferences.fetchCompanies(loginData)
            .subscribeOn(getIOScheduler())
            .observeOn(getMainScheduler())
            .subscribe(object : SingleObserver<CompaniesState> {
                override fun onSubscribe(disposable: Disposable) {
                    addDisposable(disposable)
                }

                override fun onSuccess(companies: CompaniesState) {
                    // The session's appId becomes the selected integration, and the success
                    // attempt (1) is logged before the subclass receives the companies.
                    integrationRepository.select(loginData.appId)
                    uiState.setValue(UniqueEvent(LoginState.LogLoginAttempt(1, integrationId)))
                    onCompaniesLoaded(companies!!)
                }

                override fun onError(exception: Throwable) {
                    // Attempt 0 is logged first, then the screen gets the message resource that
                    // ErrorMapper derives from the exception.
                    uiState.setValue(UniqueEvent(LoginState.LogLoginAttempt(0, integrationId)))
                    uiState.setValue(
                        UniqueEvent(
                            LoginState.ShowError(
                                ErrorMapper.mapError(
                                    exception,
                                    false
                                )
                            )
                        )
                    )
                }
            })
    }

    /**
     * Forces the lazy mapping; later calls return the same IntegrationData.
     */
    fun getCompany(): IntegrationData = companyLazy.value

    val integrationId: Int
        get() = getCompany().id

    fun resolveIntegrationName(): String? {
        // Each call overwrites loginData.lastCompanyId with the value stored for this integration
        // id, so reading lastUserName also changes the session.
        loginData.lastCompanyId = integrationSource.session.getValue(integrationId)
        return loginData.lastCompanyId
    }

    /**
     * The login button: like the keyboard's Done action it asks the screen to check the input
     * first (NavigateState); the screen then calls login(true).
     */
    fun login() = showIdle()

    /** The Connect button and the company login button: the same check first, then login. */
    fun onConnectClick() = showIdle()

    /**
     * Same as login() and onConnectClick(): it only posts NavigateState.
     */
    fun onLoginClick() = showIdle()

    /** What the user-name field shows before anything is typed: the last user of this integration. */
    val lastUserName: String?
        get() = resolveIntegrationName()

    fun showIdle() {
        // NavigateState reaches the fragment's onLoginSucceeded; no network call is made here.
        uiState.postValue(UniqueEvent(LoginState.NavigateState))
    }

    fun saveLoginData() {
        // The session is passed to setDocumentStatus before ContentState goes out, so the form
        // reappears only after that call returns.
        loginSaver.client.setDocumentStatus(loginData)
        uiState.setValue(UniqueEvent(LoginState.ContentState))
    }
}
