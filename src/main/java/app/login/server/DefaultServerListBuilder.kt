/*
 * Turns a flat list of server entries into list rows grouped by environment. Groups come in a
 * fixed order: production, stage, acceptance, internal test, then one group holding all other
 * environments. Each non-empty group starts with a title row made from its first entry, followed
 * by one row per entry. Every row's callback writes its item into the shared MutableLiveData
 * passed in.
 */
package app.login.server

import com.torrinex.blue.domain.server.ServerData
import com.torrinex.blue.domain.server.ServerEnvironment
import server.listitem.ServerDataItem
import server.listitem.ServerListItemFactory
import app.server.item.ServerItemType
import server.listitem.ServerListItem
import java.util.LinkedList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class DefaultServerListBuilder(private val itemFactory: ServerListItemFactory) : ServerListBuilder {

    private val environments = arrayOf(
        ServerEnvironment.PRODUCTION.environment,
        ServerEnvironment.STAGE.environment,
        ServerEnvironment.ACCEPTANCE.environment,
        ServerEnvironment.INTERNAL_TEST.environment
    )

    override fun buildServerItems(
        serverData: List<ServerData>,
        onClickListener: MutableLiveData<ServerDataItem>
    ): List<ServerListItem> {
        val sortedList = LinkedList<ServerListItem>()

        environments.forEach { item ->
            val temp = serverData.toMutableList().listIterator()
            val filtered = LinkedList<ServerData>()
            // Each pass works on a fresh copy of serverData, so removing through the iterator
            // leaves the input and later passes untouched.
            while (temp.hasNext()) {
                val data = temp.next()
                if (data.environment == item) {
                    filtered.add(data)
                    temp.remove()
                }
            }
            sortedList.addAll(buildItems(filtered, onClickListener))
        }

        val others = mutableListOf<ServerData>()
        serverData.forEach {
            // Entries whose environment is none of the four end up together in one trailing group.
            // For example, environments STAGE, X, PRODUCTION, Y give a production group, a stage
            // group, then a group of X and Y titled from the X entry.
            if (it.environment !in environments) others.add(it)
        }
        sortedList.addAll(if (others.isNotEmpty()) buildItems(others, onClickListener) else emptyList())

        return sortedList
    }

    /**
     * Returns an empty list for empty input. Otherwise the title row comes from data[0], and that
     * same entry appears again as the first SERVER_ITEM row, so n entries give n+1 rows.
     */
    fun buildItems(data: List<ServerData>, onClickListener: MutableLiveData<ServerDataItem>): List<ServerListItem> {
        val groupedItems = LinkedList<ServerListItem>()

        if (data.isNotEmpty()) {
            groupedItems.add(
                itemFactory.createItem(
                    ServerItemType.SERVER_TITLE, Observer { onClickListener.value = it },
                    data[0]
                )
            )
        } else {
            return groupedItems
        }

        data.forEach { item ->
            groupedItems.add(itemFactory.createItem(ServerItemType.SERVER_ITEM, Observer { onClickListener.value = it }, item))
        }
        return groupedItems
    }
}
