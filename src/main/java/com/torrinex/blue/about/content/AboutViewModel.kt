package com.torrinex.blue.about.content

import adapter.holder.DisposableViewModel
import app.remoteconfig.RemoteConfigController
import app.session.UserNameProvider
import schedulers.SchedulerProvider

/**
 * userNameProvider and version can be null, so every use must handle their absence.
 */
class AboutViewModel(
        schedulerProvider: SchedulerProvider,
        private val userNameProvider: UserNameProvider?,
        private val version: String?,
        private val remoteConfigController: RemoteConfigController
) : DisposableViewModel(schedulerProvider)
