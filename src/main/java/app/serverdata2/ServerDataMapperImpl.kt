/*
 * Copies name, url, developer flag and environment field by field between the domain and API
 * server types.
 */
package app.serverdata2

import com.torrinex.blue.api.provider.blue.responses.containers.server.ServerDataApi
import com.torrinex.blue.domain.server.ServerData

class ServerDataMapperImpl : ServerDataMapper {
    override fun toApi(data: ServerData): ServerDataApi {
        return ServerDataApi(data.name, data.url, data.isDeveloper, data.environment)
    }

    /**
     * A null input list yields an empty list instead of null.
     */
    override fun fromApi(dataApi: ArrayList<ServerDataApi>?): List<ServerData> {
        val serverData: List<ServerData>? = dataApi?.map {
            ServerData(it.name, it.url, it.isDeveloper, it.environment)
        }

        return serverData ?: ArrayList()
    }
}
