/*
 * Converts server data between the domain model and the API model in both directions.
 */
package app.serverdata2

import com.torrinex.blue.api.provider.blue.responses.containers.server.ServerDataApi
import com.torrinex.blue.domain.server.ServerData

interface ServerDataMapper {
    fun toApi(data: ServerData): ServerDataApi

    fun fromApi(dataApi: ArrayList<ServerDataApi>?): List<ServerData>
}
