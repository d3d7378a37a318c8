package app.currency.prefs

import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import com.torrinex.blue.domain.currency.model.IntegrationCurrencies
import integration.data.Integration

/**
 * The integration currencies last fetched from the backend, kept on the device.
 */
interface IntegrationCurrencyRepository {

    /** Null until a fetch has been stored. */
    fun fetchCurrencies(): IntegrationCurrencies?

    /** The stored currencies of one integration; null when none are stored for it. */
    fun getCurrencies(integration: Integration): List<CurrencyIso4217>?

    fun saveCurrencies(currencies: IntegrationCurrencies)
}
