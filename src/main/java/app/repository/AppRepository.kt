package app.repository

import integration.model.IntegrationState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Keeps the on/off states of the integration features for the signed-in user.
 */
interface AppRepository {

    /** Emits the state of every feature, then completes. */
    fun observeAll(): Observable<IntegrationState>

    /** Stores the state, replacing the one with the same name. */
    fun observeState(state: IntegrationState): Completable

    /** Whether documents e-mailed to the inbound address are verified automatically. */
    fun isAutoVerifyEnabled(): Boolean
}
