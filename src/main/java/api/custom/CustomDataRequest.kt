/*
 * Requests custom data by passing BaseApiCaller's performRequest the GET_CUSTOM_DATA endpoint and
 * the Single from the blue service's getCustomData.
 */
package api.custom

import base.BaseApiCaller
import blue.provider.BlueServiceHolder
import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.provider.blue.responses.GetCustomDataResponse
import requests.RequestExecutor
import io.reactivex.rxjava3.core.Single

class CustomDataRequest(val dataSource: BlueServiceHolder, executor: RequestExecutor) :
    BaseApiCaller(executor), CustomDataProvider {

    /**
     * Because this is a getter, each read calls getCustomData and performRequest again.
     */
    override val customData: Single<GetCustomDataResponse>
        get() = performRequest(ApiEndpoint.GET_CUSTOM_DATA, dataSource.blueService.getCustomData())

}
