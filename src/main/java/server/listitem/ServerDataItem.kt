/*
 * Server list row that carries the server data and the Observer to notify on click; it reports
 * itself as content and the SERVER_ITEM view type.
 */
package server.listitem

import androidx.lifecycle.Observer
import app.server.item.ServerItemType
import com.torrinex.blue.domain.server.ServerData

class ServerDataItem(val serverData: ServerData,
                     val onClickListener: Observer<ServerDataItem>): ServerListItem() {
    override fun getContent(): ServerListItem {
        return this
    }

    override fun getViewType(): Int {
        return ServerItemType.SERVER_ITEM.typeId
    }
}
