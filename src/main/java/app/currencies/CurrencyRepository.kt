package app.currencies

import com.torrinex.blue.api.provider.blue.responses.GetCurrenciesResponse
import xn.q_2

interface CurrencyRepository {

    /**
     * Callers depend on this interface rather than on the service holder.
     */
    fun getCurrencies(): q_2<GetCurrenciesResponse>

}
