package repository

import app.settings.session.SessionSettings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The company side of the session as the company screens and the launcher read it: whether a
 * company operation (token requests, removal) is running, and the stored settings whose
 * isSupported(version) tells whether an app upgrade past that version code is still to be handled.
 */
class CompanyRepository(val config: SessionSettings) {

    private val loading = BehaviorSubject.createDefault(false)

    /** Replays the current state to each new observer. */
    fun observeIsLoading(): Observable<Boolean> = loading

    fun setLoading(isLoading: Boolean) = loading.onNext(isLoading)
}
