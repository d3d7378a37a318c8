/*
 * Exposes a single SealedState event stream for the revoked-connection screen.
 */
package com.torrinex.blue.authentication.token.invalid.connect

import app.ui.fragment.SealedState
import javax.inject.Inject
import app.common.MutableUniqueEventLiveData
import schedulers.SchedulerProvider
import adapter.holder.DisposableViewModel

class RevokedConnectTokenViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DisposableViewModel(schedulerProvider) {

    /**
     * The event getter returns this same object, so posting through either name reaches the same
     * observers.
     */
    val revokedEvents = MutableUniqueEventLiveData<SealedState>()

    /** The reconnect button posts to this. */
    val event: MutableUniqueEventLiveData<SealedState>
        get() = revokedEvents
}
