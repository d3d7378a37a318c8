package server2

import com.torrinex.blue.domain.server.ServerData
import com.torrinex.blue.domain.server.ServerEnvironment
import xn.b_2
import xn.q_2

/**
 * Stores and selects servers; observe methods return q_2 streams and writes return b_2.
 */
internal interface ServerRepository {

    fun observeServers(): q_2<List<ServerData>>
    fun selectServer(serverData: ServerData): b_2
    fun observeSelectedServer(): q_2<ServerData>
    fun observeServerList(): q_2<List<ServerData>>
    val serverConfig: ServerEnvironment?
    fun saveServers(servers: List<ServerData>): b_2
    fun saveServer(server: ServerData): b_2?
    fun getCurrentServer(): ServerData
}
