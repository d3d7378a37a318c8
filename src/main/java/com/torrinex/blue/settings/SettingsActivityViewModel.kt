package com.torrinex.blue.settings

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

/**
 * ViewModel of the settings activity.
 */
@HiltViewModel
internal class SettingsActivityViewModel @Inject constructor(
    schedulers: SchedulerProvider,

): DisposableViewModel(schedulers) {}
