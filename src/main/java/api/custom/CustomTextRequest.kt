/*
 * Requests custom texts by passing BaseApiCaller's performRequest the GET_CUSTOM_TEXTS endpoint
 * and the Single from the blue service's getCustomTexts.
 */
package api.custom

import base.BaseApiCaller
import blue.provider.BlueServiceHolder
import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.provider.blue.responses.GetCustomTextResponse
import requests.RequestExecutor
import io.reactivex.rxjava3.core.Single

class CustomTextRequest(val dataSource: BlueServiceHolder, executor: RequestExecutor) :
    BaseApiCaller(executor), CustomTextProvider {

    /**
     * Because this is a getter, each read calls getCustomTexts and performRequest again.
     */
    override val customTexts: Single<GetCustomTextResponse>
        get() = performRequest(ApiEndpoint.GET_CUSTOM_TEXTS, dataSource.blueService.getCustomTexts())

}
