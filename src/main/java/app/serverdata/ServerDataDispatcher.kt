/*
 * Passes each received server data object on to two holders: first the BlueServiceHolder, then the
 * ConnectGateway. Both end up holding the same data.
 */
package app.serverdata

import com.torrinex.blue.api.provider.blue.responses.containers.server.ServerDataApi

import blue.provider.BlueServiceHolder
import app.connect2.ConnectGateway

class ServerDataDispatcher(
    private val cache: BlueServiceHolder,
    private val tracker: ConnectGateway
) : ServerDataConsumer {
    override fun onServerDataReceived(serverData: ServerDataApi) {
        cache.setServerData(serverData)
        tracker.setServerData(serverData)
    }
}
