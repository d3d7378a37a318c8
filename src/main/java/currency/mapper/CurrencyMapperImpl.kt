package currency.mapper

import com.torrinex.blue.api.provider.blue.responses.GetCurrenciesResponse
import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import com.torrinex.blue.domain.currency.model.IntegrationCurrencies
import currency2.Currency

class CurrencyMapperImpl : CurrencyMapper {
    override fun toIntegrationCurrencies(currenciesResponse: GetCurrenciesResponse): IntegrationCurrencies =
        with(currenciesResponse.alreDexCurrenciesApi) {
            // A missing API block and a missing currency list both give an empty list, never null.
            IntegrationCurrencies(
                this?.let {
                    it.currencies?.mapTo(ArrayList()) { container ->
                        CurrencyIso4217(container.countryCodes, container.currencyCode)
                    } ?: ArrayList()
                } ?: ArrayList()
            )
        }

    /**
     * Each string becomes one Currency. Order and duplicates are kept.
     */
    override fun toCurrencyCodes(integrationCurrencies: List<String>): List<Currency> =
        integrationCurrencies.map { Currency(it) }
}
