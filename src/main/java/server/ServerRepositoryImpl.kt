/*
 * Keeps server data in preferences under two keys and parses it back with the JSON parser. Reading
 * the current server falls back to the live server when nothing is parsed, and swaps a production
 * server that wasn't chosen by hand for the web-apps live server while the remote flag is on.
 */
package server

import app.json.JsonParser
import app.remoteconfig.RemoteConfigController
import app.remoteconfig.RemoteConfigKey
import com.torrinex.blue.domain.server.ServerData
import com.torrinex.blue.domain.server.ServerEnvironment
import com.torrinex.blue.parser.json.TypeTokenKey
import preferences.PreferenceStore
import java.util.LinkedList

class ServerRepositoryImpl(
    private val preferences: PreferenceStore,
    private val jsonParser: JsonParser,
    private val featureFlags: RemoteConfigController
) : ServerRepository {

    override fun getServers(): List<ServerData> {
        val serverListData = jsonParser.fromJsonByKey<List<ServerData>>(
            preferences.get("KEY_SERVER_LIST_DATA"),
            TypeTokenKey.KEY_SERVER_LIST
        )
        // A null parse result gives an empty list, so callers never get null.
        return serverListData ?: LinkedList()
    }

    override fun saveServers(serverData: List<ServerData>) {
        preferences.put("KEY_SERVER_LIST_DATA", serverData)
    }

    override fun saveCurrentServer(serverData: ServerData) {
        preferences.put("KEY_CURRENT_SERVER_DATA", serverData)
    }

    override fun getCurrentServer(): ServerData {
        val currentServer = jsonParser.fromJson(
            preferences.get("KEY_CURRENT_SERVER_DATA"),
            ServerData::class.java
        ) ?: ServerData.getServerData(ServerData.ServerType.LIVE)

        // Example: a production server picked manually is returned as is, even with the flag on.
        val autoSelectedToWebAppsServer = !currentServer.isSelectedManually &&
                ServerEnvironment.of(currentServer.environment) == ServerEnvironment.PRODUCTION &&
                featureFlags.isEnabled(RemoteConfigKey.WEB_APPS_ENABLED)

        return if (autoSelectedToWebAppsServer) {
            ServerData.getServerData(ServerData.ServerType.WEB_APPS_LIVE)
        } else {
            currentServer
        }
    }
}
