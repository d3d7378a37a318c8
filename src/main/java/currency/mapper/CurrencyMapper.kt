package currency.mapper

import com.torrinex.blue.api.provider.blue.responses.GetCurrenciesResponse
import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import com.torrinex.blue.domain.currency.model.IntegrationCurrencies
import currency2.Currency
import integration.data.Integration

/**
 * Turns currency responses and plain code lists into domain currency models.
 */
interface CurrencyMapper {
    fun toIntegrationCurrencies(currenciesResponse: GetCurrenciesResponse): IntegrationCurrencies
    fun toCurrencyCodes(integrationCurrencies: List<String>): List<Currency>

    /**
     * The currencies offered in a currency list: an integration's stored currencies, or else a
     * fixed order led by the currency of the company's country (null: no country known).
     */
    fun toCurrencies(stored: IntegrationCurrencies?, integration: Integration, countryCode: String?): List<Currency>

    /** The stored currencies of one integration, ordered by currency code. */
    fun decodeList(integration: Integration, stored: IntegrationCurrencies?): List<CurrencyIso4217>
}
