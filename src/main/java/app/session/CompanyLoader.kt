package app.session

import io.reactivex.rxjava3.core.Completable
/**
 * Interface for company loader.
 *
 */
interface CompanyLoader {

    /**
     * Loads company list
     */
    fun loadCompanies(): Completable
}
