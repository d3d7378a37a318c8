package com.torrinex.blue.launcher

import app.auth4.CompanyIdSync
import customdata.CustomDataDeleter
import customdata.CustomDataSyncer
import delivery.ConnectionProvider
import integration.data.IntegrationDataManager
import logout.SessionCompletableProvider
import schedulers.SchedulerProvider
import app.session.CompanyIdentificationSaver
import adapter.holder.DisposableViewModel

internal class LauncherViewModel(
    schedulerProvider: SchedulerProvider,
    val integrationManager: IntegrationDataManager,
    val sessionStore: CustomDataDeleter,
    val userRepository: CompanyIdentificationSaver,
    val remoteSettings: ConnectionProvider,
    val deviceInfoProvider: SessionCompletableProvider,
    val featureFlags: CustomDataSyncer,
    val analyticsTracker: CompanyIdSync
) : DisposableViewModel(schedulerProvider) {

    fun checkLaunchState() {
        // Result is discarded; tracking the subscription lets the view model's disposal cancel it.
        addDisposable(
            remoteSettings.loadConnection()
                .subscribeOn(ioScheduler)
                .subscribe()
        )
    }
}
