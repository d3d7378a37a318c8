package combiner

import com.torrinex.blue.domain.server.ServerData
import com.torrinex.blue.login.server.ServerListViewModel
import io.reactivex.rxjava3.functions.BiFunction
import server.listitem.ServerListItem

/**
 * Joins a server list with the current server into the rows of the server list screen: the
 * current server is marked selected, and a list fetched from the endpoint (not [hard]) is stored
 * for the next visit.
 */
class ServerListCombiner(
    private val hard: Boolean,
    private val viewModel: ServerListViewModel
) : BiFunction<List<ServerData>, ServerData, List<ServerListItem>> {

    override fun apply(servers: List<ServerData>, currentServer: ServerData): List<ServerListItem> {
        servers.forEach { it.setSelectedServer(currentServer.url) }
        if (!hard) {
            viewModel.addDisposable(viewModel.serverUpdater.model.saveServers(servers).subscribe())
        }
        return viewModel.serverNavigator.buildServerItems(servers, viewModel.viewState)
    }
}
