package com.torrinex.blue.launcher

import app.auth4.CompanyIdSync
import customdata.CustomDataDeleter
import customdata.CustomDataSyncer
import delivery.ConnectionProvider
import integration.data.IntegrationDataManager
import app.devices.DeviceRegistration
import app.push.TokenProvider
import schedulers.SchedulerProvider
import app.session.CompanyIdentificationSaver
import adapter.holder.DisposableViewModel

class LauncherViewModel(
    schedulerProvider: SchedulerProvider,
    val integrationManager: IntegrationDataManager,
    val sessionStore: CustomDataDeleter,
    val userRepository: CompanyIdentificationSaver,
    val remoteSettings: ConnectionProvider,
    val deviceInfoProvider: TokenProvider,
    val featureFlags: CustomDataSyncer,
    private val deviceRegistration: DeviceRegistration,
    val analyticsTracker: CompanyIdSync
) : DisposableViewModel(schedulerProvider) {

    fun checkLaunchState() {
        // Result is discarded; tracking the subscription lets the view model's disposal cancel it.
        addDisposable(
            remoteSettings.loadConnection()
                .subscribeOn(getIOScheduler())
                .subscribe({}, {})
        )
    }

    /**
     * Registers this device for push messages again, with its current push token. Nothing is sent
     * when no token can be had, and a failed call is not retried. The call is not tied to this view
     * model: the launcher closes (and disposes its subscriptions) before the token arrives.
     */
    fun registerDevice() {
        deviceInfoProvider.requestToken { token ->
            if (token != null) {
                deviceRegistration.registerDevice(token)
                    .subscribeOn(getIOScheduler())
                    .subscribe({}, {})
            }
        }
    }

    /** Ends every subscription of this view model, as clearing it would. */
    fun dispose() = onCleared()
}
