/*
 * Header row for the server list holding a string resource id, with the SERVER_TITLE view type.
 */
package server.listitem

import app.server.item.ServerItemType

class ServerTitleItem(val titleResId: Int): ServerListItem() {
    override fun getContent(): ServerListItem {
        return this
    }

    override fun getViewType(): Int {
        return ServerItemType.SERVER_TITLE.typeId
    }
}
