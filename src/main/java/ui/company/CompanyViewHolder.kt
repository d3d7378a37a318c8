/*
 * Row holder that attaches its CompanyItemState to the binding once, at construction. bind then
 * only refreshes the state's company and name, which the binding reads.
 */
package ui.company

import adapter.holder.PayloadViewHolder
import app.databinding.ClientItemBinding
import com.torrinex.blue.domain.company.Company

class CompanyViewHolder(binding: ClientItemBinding, itemState: CompanyItemState) : PayloadViewHolder<Company>(binding.root) {

    val binding: ClientItemBinding = binding.apply { setItem(itemState) }
    val itemState: CompanyItemState = itemState

    override fun bind(position: Int, payload: Company) {
        itemState.company = payload
        itemState.companyName.set(payload.companyDisplayName)
    }

}
