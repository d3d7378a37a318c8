/*
 * Stores each integration feature's on/off state as a boolean preference under KEY_PREFIX plus the
 * feature key, and reads false when nothing is stored. observeAll reads every Feature when it is
 * subscribed and emits one IntegrationState for each; observeState writes only when subscribed.
 */
package app.repository

import feature.Feature
import integration.model.IntegrationState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import preferences.PreferenceStore

/**
 * [AppRepository] on the app's preferences: one flag per feature key, off until it is stored.
 */
class AppRepositoryImpl(private val preferences: PreferenceStore) : AppRepository {

    /**
     * The flags are read at subscription, so each subscriber sees the values stored at that
     * moment.
     */
    override fun observeAll(): Observable<IntegrationState> =
        Observable.fromCallable { Feature.values().map { IntegrationState(isEnabled(it.featureKey), it.featureKey) } }
            .flatMapIterable { it }

    /**
     * Nothing is written until the returned Completable is subscribed.
     */
    override fun observeState(state: IntegrationState): Completable =
        Completable.fromAction { preferences.putBoolean(KEY_PREFIX + state.name, state.enabled) }

    override fun isAutoVerifyEnabled(): Boolean =
        isEnabled(Feature.AUTOMATICALLY_VERIFY_EMAILED_DOCUMENTS.featureKey)

    private fun isEnabled(name: String): Boolean = preferences.getBoolean(KEY_PREFIX + name, false)

    private companion object {
        const val KEY_PREFIX = "PREF_INTEGRATION_STATE_"
    }
}
