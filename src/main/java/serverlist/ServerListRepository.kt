/*
 * Source of the environment server list, delivered as a single asynchronous response.
 */
package serverlist

import com.torrinex.blue.api.provider.environment.GetServerListResponse
import io.reactivex.rxjava3.core.Single

interface ServerListRepository {

    fun getServerList(): Single<GetServerListResponse>
}
