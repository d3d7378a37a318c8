/*
 * Exposes the integration id handed to this screen through its saved state, read once at
 * construction.
 */
package com.torrinex.blue.login.password

import androidx.lifecycle.SavedStateHandle
import integration.data.Integration
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

class ForgotPassViewModel(
    schedulerProvider: SchedulerProvider,
    stateHandle: SavedStateHandle
) : DisposableViewModel(schedulerProvider) {

    val integrationId: Int

    init {
        val integrationId: Int? = stateHandle["INTEGRATION_ID"]
        // A missing INTEGRATION_ID falls back to Integration.UNKNOWN's id.
        this.integrationId = integrationId ?: Integration.UNKNOWN.id
    }
}
