/*
 * Implements SettingsApi by handing each Blue service request, tagged with its endpoint, to the
 * inherited executeRequest.
 */
package app.settings2

import base.BaseApiCaller
import blue.provider.BlueServiceHolder
import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.provider.blue.body.SettingsBody
import com.torrinex.blue.api.provider.blue.responses.BaseResponseApi
import com.torrinex.blue.api.provider.blue.responses.GetSettingsResponse
import requests.RequestExecutor
import io.reactivex.rxjava3.core.Single

class SettingsApiClient(
    val service: BlueServiceHolder,
    requestExecutor: RequestExecutor
) : BaseApiCaller(requestExecutor), SettingsApi {

    override fun updateSettings(settingsBody: SettingsBody): Single<BaseResponseApi> = executeRequest(ApiEndpoint.PUT_SETTINGS, provider().updateSettings(settingsBody))

    override fun getSettings(): Single<GetSettingsResponse> = executeRequest(ApiEndpoint.GET_SETTINGS, provider().getSettings())

    /**
     * The service is fetched from the holder on every call rather than stored, so each request
     * uses whatever service the holder returns at that moment.
     */
    private fun provider() = service.getBlueService()
}
