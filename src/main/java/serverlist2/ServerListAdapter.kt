/*
 * RecyclerView adapter for a list that mixes server entries and title rows, with each item
 * carrying its own view type. onCreateViewHolder and onBindViewHolder both branch on whether that
 * type equals SERVER_ITEM's id. Server rows inflate IconTextBinding into a CurrencyListViewHolder
 * bound to a ServerDataItem, and every other type inflates TitleBinding into an
 * ExpenseItemViewHolder bound to a ServerTitleItem. Callers fill the public items list directly.
 */
package serverlist2

import app.databinding.IconTextBinding
import app.databinding.TitleBinding
import server.listitem.ServerListItem
import app.server.item.ServerItemType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList
import server.listitem.ServerDataItem
import server.listitem.ServerTitleItem
import viewholder.CurrencyListViewHolder
import viewholder.ExpenseItemViewHolder

class ServerListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * RecyclerView sees changes to this list only after a notify method is called on the adapter.
     */
    @JvmField
    val items: MutableList<ServerListItem> = LinkedList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any type other than SERVER_ITEM's id is treated as a title. If an item's content does
        // not match its viewType, the cast throws ClassCastException.
        if (items[position].viewType == ServerItemType.SERVER_ITEM.typeId) {
            val item = items[position].content as ServerDataItem
            holder as CurrencyListViewHolder
            holder.binding.iconModel = item
            // executePendingBindings applies the new model at once, so a recycled row does not
            // keep showing old data until the next frame.
            holder.binding.executePendingBindings()
        } else {
            holder as ExpenseItemViewHolder
            val item = items[position].content as ServerTitleItem
            holder.binding.item = item
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ServerItemType.SERVER_ITEM.typeId) {
            val binding = IconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CurrencyListViewHolder(binding)
        } else {
            val binding = TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ExpenseItemViewHolder(binding)
        }
    }
}
