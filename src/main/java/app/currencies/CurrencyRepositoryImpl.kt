/*
 * Loads currencies by handing the service's getCurrencies call, tagged with its endpoint, to
 * runRequest from BaseApiCaller, which is built on the injected RequestExecutor.
 */
package app.currencies

import com.torrinex.blue.api.ApiEndpoint
import base.BaseApiCaller
import blue.provider.BlueServiceHolder
import requests.RequestExecutor

class CurrencyRepositoryImpl(
    private val apiProvider: BlueServiceHolder,
    requestExecutor: RequestExecutor
) :
    CurrencyRepository, BaseApiCaller(requestExecutor) {

    override fun getCurrencies() =
        runRequest(ApiEndpoint.GET_CURRENCIES, apiProvider.blueService.getCurrencies())

}
