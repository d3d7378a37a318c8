/*
 * Fetches the email through the blue service and passes the request Single, tagged with the
 * GET_EMAIL endpoint, to the base class's handleRequest. Callers receive the Single that
 * handleRequest returns.
 */
package email2

import blue.provider.BlueServiceHolder
import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.provider.blue.responses.GetEmailResponse
import base.BaseApiCaller
import requests.RequestExecutor
import io.reactivex.rxjava3.core.Single

class EmailProviderImpl(
    private val api: BlueServiceHolder,
    requestExecutor: RequestExecutor
) : BaseApiCaller(requestExecutor), EmailProvider {

    override fun fetchEmail(): Single<GetEmailResponse> {
        return handleRequest(ApiEndpoint.GET_EMAIL, api.blueService.fetchEmail())
    }
}
