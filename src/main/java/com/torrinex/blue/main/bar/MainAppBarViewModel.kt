/*
 * Keeps the app bar's badge count, starting at zero, next to the CounterHolder the bar reads.
 */
package com.torrinex.blue.main.bar

import adapter.holder.DisposableViewModel
import app.state3.CounterHolder
import schedulers.SchedulerProvider

class MainAppBarViewModel(
    schedulerProvider: SchedulerProvider,
    val titleProvider: CounterHolder
) : DisposableViewModel(schedulerProvider) {

    var badgeCount: Int = 0

}
