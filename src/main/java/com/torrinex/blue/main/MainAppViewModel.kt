package com.torrinex.blue.main

import androidx.lifecycle.SavedStateHandle

import logout.LogoutController
import logout.SessionCompletableProvider
import camera.CameraRepository
import sync.SyncRepository as UserRepository
import adapter.holder.DisposableViewModel
import integration.state.StateSource
import camera.flash.FlashStore
import app.session.UserPreferences
import session.components.AppComponents
import app.crashreport.CrashReporter
import delivery.ConnectionProvider
import delivery.SourceResolver
import integration.data.IntegrationDataManager
import app.state3.CounterHolder
import app.state3.ItemLoader
import app.network.ApiSessionHolder
import schedulers.SchedulerProvider
import app.session.CompanyIdentificationSaver
import app.session.UserIdProvider
import app.session.UserNameProvider
import storage.AppPreferences
import app.settings.session.SessionSettings

/**
 * Every subscription below goes to addDisposable and is not kept here. Calling a method twice adds
 * a second subscription and does not replace the first.
 */
class MainAppViewModel internal constructor(
    schedulerProvider: SchedulerProvider,
    val savedStateHandle: SavedStateHandle,
    val toggleUseCase: SessionSettings,
    val itemLoader: ItemLoader,
    val connectionProvider: ConnectionProvider,
    val userIdProvider: UserIdProvider,
    val userNameProvider: UserNameProvider,
    internal val documentStore: AppComponents,
    val sessionStore: CounterHolder,
    val mIntegrationManager: IntegrationDataManager,
    @JvmField val preferences: AppPreferences,
    val analytics: ApiSessionHolder,
    val connectivity: CrashReporter,
    val configuration: CompanyIdentificationSaver,
    val userRepository: UserRepository,
    val flashModeCache: FlashStore,
    val settingsRepository: UserPreferences,
    val companyRepository: StateSource,
    val featureFlags: SourceResolver,
    val sessionRepository: SessionCompletableProvider,
    val captureRepository: CameraRepository,
    val permissions: LogoutController
) : DisposableViewModel(schedulerProvider) {

    /**
     * Starts at -1, which is outside any zero-based index, until a caller sets it.
     */
    @JvmField var selectedItem: Int = -1
    var lastRefreshTime: Long = 0

    fun observeState() {
        addDisposable(
            connectionProvider.loadConnection().subscribeOn(getIOScheduler()).subscribe({ }, { })
        )
    }

    fun refreshSources() {
        addDisposable(
            featureFlags.resolve().onErrorComplete().subscribe()
        )
    }

    fun observeUser() {
        addDisposable(
            companyRepository.observeState().subscribe()
        )
    }

    fun observeIndex() {
        addDisposable(
            itemLoader.loadItem(0).subscribeOn(getIOScheduler()).subscribe()
        )
    }

    fun setActive(enabled: Boolean) {
        // This write runs on schedulerProvider.io(), while the other methods take
        // getIoScheduler().
        addDisposable(
            toggleUseCase.createSession(enabled).subscribe()
        )
    }

    // Members the main screen, its observers and its result handlers read.

    /** The selected integration, as the main screen reads and reloads it. */
    val integrationRepository: AppPreferences get() = preferences

    /** The invoice-state download, set back to idle when the main screen starts. */
    val syncRepository: UserRepository get() = userRepository

    /** The flash mode store; the flash goes back to auto when the main screen is destroyed. */
    val flashSettings: FlashStore get() = flashModeCache

    /** Id of the menu item tapped last; its action runs once the drawer has closed. */
    var selectedMenuItemId: Int
        get() = selectedItem
        set(value) {
            selectedItem = value
        }

    /** The finished-document count of the previous company starts again from zero. */
    fun clearState() = observeIndex()

    fun refreshCounts() = observeIndex()

    /** Loads the documents of the current company. */
    fun refreshList() = refreshSources()

    fun refreshCompany() = refreshList()

    /** Reloads the feature states of the current integration. */
    fun refreshSettings() = observeUser()

    fun loadCompany() = refreshSettings()

    fun refreshUser() = refreshSettings()

    fun refreshConfiguration() = refreshSettings()

    fun onCompanySwitched() = clearState()

    fun loadData() {
        refreshSettings()
        refreshList()
    }
}
