/*
 * Contract for loading the currency list as one asynchronous response.
 */
package app.currencies

import com.torrinex.blue.api.provider.blue.responses.GetCurrenciesResponse
import io.reactivex.rxjava3.core.Single

interface CurrencyRepository {

    fun getCurrencies(): Single<GetCurrenciesResponse>

}
