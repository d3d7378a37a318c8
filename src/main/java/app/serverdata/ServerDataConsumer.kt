/*
 * Callback contract for code that receives a ServerDataApi object.
 */
package app.serverdata

import com.torrinex.blue.api.provider.blue.responses.containers.server.ServerDataApi

interface ServerDataConsumer {
    fun onServerDataReceived(
        serverDataApi: ServerDataApi
    )
}
