/*
 * Fetches the server list by handing the API's getServerList call, tagged with the GET_SERVER_LIST
 * endpoint, to the inherited executeCall of BaseApiCaller, which is built on the supplied request
 * executor.
 */
package serverlist

import base.BaseApiCaller
import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.provider.environment.GetServerListResponse
import network.ApiServiceProvider
import requests.RequestExecutor
import io.reactivex.rxjava3.core.Single

class ServerListRepositoryImpl(val apiProvider: ApiServiceProvider, requestExecutor: RequestExecutor) :
        BaseApiCaller(requestExecutor), ServerListRepository {

    override fun getServerList(): Single<GetServerListResponse> {
        return executeCall(ApiEndpoint.GET_SERVER_LIST, apiProvider.getApi().getServerList())
    }
}
