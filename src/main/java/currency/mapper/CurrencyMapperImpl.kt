/*
 * Maps currency API responses and stored integration currencies into Currency lists. toCurrencies
 * prefers the stored list from decodeList and otherwise falls back to a fixed CurrencyOrders order
 * chosen by country code.
 */
package currency.mapper

import com.torrinex.blue.api.provider.blue.responses.GetCurrenciesResponse
import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import com.torrinex.blue.domain.currency.model.IntegrationCurrencies
import currency2.Currency
import currency3.CurrencyOrders
import integration.data.Integration

class CurrencyMapperImpl : CurrencyMapper {
    override fun toIntegrationCurrencies(currenciesResponse: GetCurrenciesResponse): IntegrationCurrencies =
        with(currenciesResponse.alreDexCurrenciesApi) {
            IntegrationCurrencies(
                this?.let {
                    // A missing API section and a missing currencies list both yield an empty list
                    // rather than null.
                    it.currencies?.mapTo(ArrayList()) { container ->
                        CurrencyIso4217(container.countryCodes, container.currencyCode)
                    } ?: ArrayList()
                } ?: ArrayList()
            )
        }

    override fun toCurrencyCodes(integrationCurrencies: List<String>): List<Currency> =
        integrationCurrencies.map { Currency(it) }

    override fun toCurrencies(stored: IntegrationCurrencies?, integration: Integration, countryCode: String?): List<Currency> {
        val storedCodes = decodeList(integration, stored).map { it.currencyCode }
        if (storedCodes.isNotEmpty()) {
            return toCurrencyCodes(storedCodes)
        }
        // Matching ignores case, so "no" picks nokFirst. An unknown code such as "FI" picks
        // eurFirst, and a null country is treated like "SE".
        val order = when (countryCode?.uppercase()) {
            null, "SE" -> CurrencyOrders.sekFirst
            "NO" -> CurrencyOrders.nokFirst
            "DK" -> CurrencyOrders.dkkFirst
            else -> CurrencyOrders.eurFirst
        }
        return toCurrencyCodes(order.toList())
    }

    /**
     * Only ALREDEX has stored currencies; other integrations always get an empty list, which sends
     * toCurrencies to the country fallback.
     */
    override fun decodeList(integration: Integration, stored: IntegrationCurrencies?): List<CurrencyIso4217> =
        if (integration == Integration.ALREDEX) stored?.alreDexCurrencies.orEmpty().sortedBy { it.currencyCode } else emptyList()
}
