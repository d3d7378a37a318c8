/*
 * Pairs a row binding with its state and binds that state once, at creation.
 */
package elretix

import app.databinding.ItemBinding2 as BlueListItemCurrencyBinding

class CurrencyViewHolder(val binding: BlueListItemCurrencyBinding, @JvmField val state: CurrencyRowState) {
    init {
        binding.setItemModel(state)
    }
}
