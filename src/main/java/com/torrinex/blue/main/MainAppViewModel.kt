package com.torrinex.blue.main

import androidx.lifecycle.SavedStateHandle

import logout.LogoutController
import account.UserRepository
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
import toggles.ToggleUseCase

/**
 * Every subscription below goes to addDisposable and is not kept here. Calling a method twice adds
 * a second subscription and does not replace the first.
 */
class MainAppViewModel(
    schedulerProvider: SchedulerProvider,
    val savedStateHandle: SavedStateHandle,
    val toggleUseCase: ToggleUseCase,
    val itemLoader: ItemLoader,
    val connectionProvider: ConnectionProvider,
    val userIdProvider: UserIdProvider,
    val userNameProvider: UserNameProvider,
    val documentStore: AppComponents,
    val sessionStore: CounterHolder,
    val mIntegrationManager: IntegrationDataManager,
    val preferences: AppPreferences,
    val analytics: ApiSessionHolder,
    val connectivity: CrashReporter,
    val configuration: CompanyIdentificationSaver,
    val userRepository: UserRepository,
    val flashModeCache: FlashStore,
    val settingsRepository: UserPreferences,
    val companyRepository: StateSource,
    val featureFlags: SourceResolver,
    val permissions: LogoutController
) : DisposableViewModel(schedulerProvider) {

    /**
     * Starts at -1, which is outside any zero-based index, until a caller sets it.
     */
    var selectedIndex: Int = -1
    var lastUpdateTime: Long = 0

    fun observeState() {
        addDisposable(
            connectionProvider.connect().g(getIoScheduler()).i()
        )
    }

    fun refreshSources() {
        addDisposable(
            featureFlags.resolve().h().i()
        )
    }

    fun observeUser() {
        addDisposable(
            companyRepository.observe().i()
        )
    }

    fun observeIndex() {
        addDisposable(
            itemLoader.load(0).g(getIoScheduler()).i()
        )
    }

    fun setFlashEnabled(enabled: Boolean) {
        // This write runs on schedulerProvider.io(), while the other methods take
        // getIoScheduler().
        addDisposable(
            toggleUseCase.repository.setEnabled(enabled).g(schedulerProvider.io()).i()
        )
    }
}
