package login.session

import currency.CurrencyRepository
import go.f_2
import java.util.Objects
import xn.b_2

class SessionProviderImpl(private val repository: CurrencyRepository) : SessionProvider {

    override fun observeSession(): b_2? {
        val single = repository.fetchIntegrationCurrencies()
        // Throws a NullPointerException if the repository returned null, before the value is
        // wrapped.
        Objects.requireNonNull(single, "single is null")

        return f_2(single).h()
    }
}
