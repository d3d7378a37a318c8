/*
 * Sets the layout's viewModel to the row's TaxItemState once, then forwards every bind to it.
 */
package app.tax

import adapter.holder.GenericViewHolder
import app.databinding.IconTextBinding2
import app.model.Percentage

internal class TaxViewHolder(
    binder: IconTextBinding2,
    val itemState: TaxItemState
) : GenericViewHolder<Percentage, Boolean>(binder.root) {

    init {
        binder.viewModel = itemState
    }

    /**
     * A null selected flag counts as unselected.
     */
    fun bind(tax: Percentage, isSelected: Boolean?) {
        itemState.bind(tax, isSelected ?: false)
    }
}
