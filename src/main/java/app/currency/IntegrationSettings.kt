package app.currency

import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import com.torrinex.blue.domain.currency.model.IntegrationCurrencies
import currency.CurrencyRepository
import integration.data.Integration
import io.reactivex.rxjava3.core.Single

/**
 * The currency repository under the names its implementation gives the calls: selectIntegration
 * fetches the integration currencies, fetchIntegrationCodes reads the stored codes of one
 * integration.
 */
interface IntegrationSettings : CurrencyRepository {

    fun selectIntegration(): Single<IntegrationCurrencies>

    fun fetchIntegrationCodes(integration: Integration): Single<List<CurrencyIso4217>>

    override fun fetchIntegrationCurrencies(): Single<IntegrationCurrencies> = selectIntegration()

    override fun getCurrencyList(integration: Integration, locale: String) = fetchCurrencies(integration, locale)

    override fun fetchCurrencyIsoCodes(integration: Integration) = fetchIntegrationCodes(integration)
}
