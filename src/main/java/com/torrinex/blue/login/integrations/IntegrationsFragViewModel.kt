/*
 * Logs a warning under the LIVE_DATA_ENDED tag once the base view model has finished its own
 * clearing.
 */
package com.torrinex.blue.login.integrations

import android.util.Log
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

class IntegrationsFragViewModel(
    schedulerProvider: SchedulerProvider
) : DisposableViewModel(schedulerProvider) {

    override fun onCleared() {
        super.onCleared()

        Log.w("LIVE_DATA_ENDED", "Cleared integration viewmodel")
    }
}
