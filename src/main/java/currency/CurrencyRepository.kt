package currency

import androidx.lifecycle.LiveData
import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import com.torrinex.blue.domain.currency.model.IntegrationCurrencies
import currency2.Currency
import integration.data.Integration
import io.reactivex.rxjava3.core.Single

interface CurrencyRepository {

    fun fetchIntegrationCurrencies(): Single<IntegrationCurrencies>

	/**
	 * Unlike the fetch methods, this list is observed as LiveData keyed by integration and locale.
	 */
	fun getCurrencyList(
			integration: Integration,
			locale: String): LiveData<List<Currency>>

    /**
     * ISO 4217 codes come back once per call as a Single.
     */
    fun fetchCurrencyIsoCodes(integration: Integration): Single<List<CurrencyIso4217>>

    /**
     * The currencies offered for an integration in the company's country; countryCode is null when
     * the country is not known.
     */
    fun fetchCurrencies(integration: Integration, countryCode: String?): LiveData<List<Currency>>
}
