/*
 * Contract for building a server list row of the given item type from server data.
 */
package server.listitem

import androidx.lifecycle.Observer
import app.server.item.ServerItemType
import com.torrinex.blue.domain.server.ServerData

interface ServerListItemFactory {

    fun createItem(
        type: ServerItemType,
        onClickListener: Observer<ServerDataItem>,
        serverData: ServerData
    ): ServerListItem
}
