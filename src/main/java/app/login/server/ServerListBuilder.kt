package app.login.server

import androidx.lifecycle.u_2
import com.torrinex.blue.domain.server.ServerData
import server.listitem.ServerDataItem
import serveritem.ServerListItem

/**
 * Turns raw server data into the rows shown in a server picker.
 */
interface ServerListBuilder {
    fun buildServerItems(serverData: List<ServerData>, onClickListener: u_2<ServerDataItem>): List<ServerListItem>
}
