package serverlist

import com.torrinex.blue.api.provider.environment.GetServerListResponse
import rx.Single

interface ServerListRepository {

    /**
     * The server list arrives as a single value or an error.
     */
    fun getServerList(): Single<GetServerListResponse>
}
