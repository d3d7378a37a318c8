/*
 * Ties a row binding to its view state: init sets the state as the binding's photo variable, and
 * bindData forwards data, reading a null flag as false.
 */
package app.photo

import adapter.holder.GenericViewHolder
import app.databinding.ImageBinding as BlueListItemSeveraProductBinding
import app.model.ProductItem

class CurrencyViewHolder(
    binder: BlueListItemSeveraProductBinding,
    val itemViewModel: CurrencyItemViewState
) : GenericViewHolder<ProductItem, Boolean>(binder.root) {

    init {
        binder.photo = itemViewModel
    }

    fun bindData(currency: ProductItem, isSelected: Boolean?) {
        itemViewModel.bind(currency, isSelected ?: false)
    }

}
