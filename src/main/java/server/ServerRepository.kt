/*
 * Stores the list of servers and the current server, and reads them back.
 */
package server

import com.torrinex.blue.domain.server.ServerData

interface ServerRepository {

    fun getServers(): List<ServerData>
    fun saveServers(serverData: List<ServerData>)

    fun saveCurrentServer(serverData: ServerData)
    fun getCurrentServer(): ServerData
}
