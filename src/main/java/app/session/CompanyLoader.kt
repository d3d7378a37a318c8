package app.session

import io.reactivex.Completable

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
