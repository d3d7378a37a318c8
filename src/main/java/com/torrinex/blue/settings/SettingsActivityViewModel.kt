package com.torrinex.blue.settings

import androidx.hilt.lifecycle.ViewModelInject
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

/**
 * ViewModel of the settings activity.
 */
internal class SettingsActivityViewModel @ViewModelInject constructor(
    schedulers: SchedulerProvider,

): DisposableViewModel(schedulers) {}
