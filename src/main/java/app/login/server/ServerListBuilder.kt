/*
 * Builds server list rows from server data. Each row's callback reports into the given
 * MutableLiveData.
 */
package app.login.server

import com.torrinex.blue.domain.server.ServerData
import server.listitem.ServerDataItem
import server.listitem.ServerListItem
import androidx.lifecycle.MutableLiveData

interface ServerListBuilder {
    fun buildServerItems(serverData: List<ServerData>, onClickListener: MutableLiveData<ServerDataItem>): List<ServerListItem>
}
