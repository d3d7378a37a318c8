/*
 * Turns the integration-currency fetch into a Completable that drops the value and completes
 * normally even when the fetch fails.
 */
package login.session

import currency.CurrencyRepository
import java.util.Objects
import io.reactivex.rxjava3.core.Completable

class SessionProviderImpl(private val repository: CurrencyRepository) : SessionProvider {

    override fun observeSession(): Completable? {
        val single = repository.fetchIntegrationCurrencies()
        // If the repository returns null, this throws NullPointerException before any Completable
        // is built.
        Objects.requireNonNull(single, "single is null")

        return single.ignoreElement().onErrorComplete()
    }
}
