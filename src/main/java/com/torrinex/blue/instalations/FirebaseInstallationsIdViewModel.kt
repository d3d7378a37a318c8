/*
 * Hilt view model that holds an installation ID provider, a cached installation ID and a live data
 * of install-ID states. It has no logic of its own, so callers read and write these fields
 * directly.
 */
package com.torrinex.blue.instalations

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import app.common.MutableUniqueEventLiveData
import app.installation.InstallationIdProvider
import app.installid.InstallIdState
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

@HiltViewModel
class FirebaseInstallationsIdViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    val firebaseInstallationsController: InstallationIdProvider
) : DisposableViewModel(schedulerProvider) {
    /**
     * Stays null until a caller stores an ID here.
     */
    var installationId: String? = null
    val installationsIdData = MutableUniqueEventLiveData<InstallIdState>()
}
