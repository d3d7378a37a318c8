/*
 * Gives AboutActivity a Hilt-injected view model that adds nothing beyond DisposableViewModel
 * built with the scheduler provider.
 */
package com.torrinex.blue.about

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import adapter.holder.DisposableViewModel
import schedulers.SchedulerProvider

@HiltViewModel
class AboutActivityViewModel @Inject constructor(schedulerProvider: SchedulerProvider) : DisposableViewModel(schedulerProvider)
