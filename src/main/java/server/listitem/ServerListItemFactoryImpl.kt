/*
 * Builds server list rows by item type: SERVER_ITEM yields a clickable data row, and SERVER_TITLE
 * yields a header whose text resource depends on the server data's environment.
 */
package server.listitem

import androidx.lifecycle.Observer
import app.server.item.ServerItemType
import com.torrinex.blue.domain.server.ServerData
import com.torrinex.blue.domain.server.ServerEnvironment
import com.torrinex.blue.expense.R

class ServerListItemFactoryImpl: ServerListItemFactory {

    override fun createItem(
        type: ServerItemType,
        onClickListener: Observer<ServerDataItem>,
        serverData: ServerData
    ): ServerListItem {
        // Any type other than SERVER_ITEM and SERVER_TITLE throws IllegalArgumentException that
        // names the type.
        return when (type) {
            ServerItemType.SERVER_ITEM -> ServerDataItem(serverData, onClickListener)
            ServerItemType.SERVER_TITLE -> {
                // Title rows keep only a string resource id; the click listener is dropped.
                ServerTitleItem(
                    when(ServerEnvironment.of(serverData.environment)) {
                        ServerEnvironment.PRODUCTION -> R.string.torrinex_blue_dev_server_list_header_live
                        ServerEnvironment.STAGE -> R.string.torrinex_blue_dev_server_list_header_stage
                        ServerEnvironment.ACCEPTANCE -> R.string.torrinex_blue_dev_server_list_header_acceptance
                        ServerEnvironment.INTERNAL_TEST -> R.string.torrinex_blue_dev_server_list_header_internal_test
                        else -> R.string.torrinex_blue_dev_server_list_header_other
                    }
                )
            }
            else -> throw IllegalArgumentException("Provided unknown ServerListItemType: " + type.name)
        }
    }
}
