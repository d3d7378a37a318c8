/*
 * Hilt-injected view model that exposes its dependencies as public properties and adds no logic.
 * textSource and versionName are nullable, so readers must handle their absence.
 */
package com.torrinex.blue.about.content

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import adapter.holder.DisposableViewModel
import app.remoteconfig.RemoteConfigController
import app.session.UserNameProvider
import schedulers.SchedulerProvider

@HiltViewModel
class AboutViewModel @Inject constructor(
        schedulerProvider: SchedulerProvider,
        val textSource: UserNameProvider?,
        val versionName: String?,
        val featureToggles: RemoteConfigController
) : DisposableViewModel(schedulerProvider)
