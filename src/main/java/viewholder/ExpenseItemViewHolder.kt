/*
 * Binds one server title item to a title row and flushes the bindings at once, so a reused row
 * shows the new item before it is drawn.
 */
package viewholder

import server.listitem.ServerTitleItem
import app.databinding.TitleBinding
import adapter.holder.PayloadViewHolder

class ExpenseItemViewHolder(val binding: TitleBinding) : PayloadViewHolder<ServerTitleItem>(binding.root) {

    override fun bind(position: Int, payload: ServerTitleItem) {
        binding.item = payload
        binding.executePendingBindings()
    }
}
