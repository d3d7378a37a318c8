package com.torrinex.blue.instalations

import app.common.MutableUniqueEventLiveData
import app.installation.InstallationIdProvider
import app.installid.InstallIdState
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

internal class FirebaseInstallationsIdViewModel(
    schedulerProvider: SchedulerProvider,
    val firebaseInstallationsController: InstallationIdProvider
) : DisposableViewModel(schedulerProvider) {
    /**
     * Starts as null, so readers must handle an absent id.
     */
    var installationId: String? = null
    val installationsIdData = MutableUniqueEventLiveData<InstallIdState>()
}
