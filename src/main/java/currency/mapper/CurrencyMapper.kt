package currency.mapper

import com.torrinex.blue.api.provider.blue.responses.GetCurrenciesResponse
import com.torrinex.blue.domain.currency.model.IntegrationCurrencies
import currency2.Currency

/**
 * Turns currency responses and plain code lists into domain currency models.
 */
interface CurrencyMapper {
    fun toIntegrationCurrencies(currenciesResponse: GetCurrenciesResponse): IntegrationCurrencies
    fun toCurrencyCodes(integrationCurrencies: List<String>): List<Currency>
}
