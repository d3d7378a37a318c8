package app.session

import app.server.settings.ServerSettingsStore
import company2.CompanyRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers


/**
 * Fetches the companies on the IO scheduler and stores them in the preferences
 *
 */
internal class CompanyLoaderImpl(private val sessionManager: ServerSettingsStore,
                                 @JvmField val preferences: CompanyRepository
) : CompanyLoader {

    override fun loadCompanies(): Completable {
        // fromCallable defers reading the access token until subscription, and subscribeOn puts that
        // read on the IO scheduler. An error in any step fails the Completable.
        return Single.fromCallable { sessionManager.getLanguage()!! }
            .subscribeOn(Schedulers.io())
            .flatMap { preferences.fetchCompanyState(it) }
            .flatMapCompletable { Completable.fromAction { preferences.saveCompanies(it.companies) } }
    }
}
