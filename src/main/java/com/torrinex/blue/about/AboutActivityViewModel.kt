package com.torrinex.blue.about

import adapter.holder.DisposableViewModel
import schedulers.SchedulerProvider

/**
 * Adds no state; it exists so getViewModel has an instance to return.
 */
class AboutActivityViewModel(schedulerProvider: SchedulerProvider) : DisposableViewModel(schedulerProvider)
