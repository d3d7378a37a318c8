/*
 * Binds one server data item to an icon-and-text row. executePendingBindings applies it at once,
 * so a recycled row never shows the old item.
 */
package viewholder

import server.listitem.ServerDataItem
import app.databinding.IconTextBinding
import adapter.holder.PayloadViewHolder

class CurrencyListViewHolder(val binding: IconTextBinding) : PayloadViewHolder<ServerDataItem>(binding.root) {

    override fun bind(position: Int, payload: ServerDataItem) {
        binding.iconModel = payload
        binding.executePendingBindings()
    }
}
