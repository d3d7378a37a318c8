/*
 * Wraps an inflated currency row and binds its state object to it once, when the holder is
 * created.
 */
package currency.picker

import adapter.holder.GenericViewHolder
import app.databinding.CurrencyItemBinding
import currency2.Currency

class CurrencyViewHolder(binder: CurrencyItemBinding, val state: CurrencyItemState) : GenericViewHolder<Currency, Boolean>(binder.root)
{
    init
    {
        binder.setCurrency(state)
    }
}
