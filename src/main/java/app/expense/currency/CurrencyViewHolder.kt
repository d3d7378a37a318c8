/*
 * Holds one currency row and gives its CurrencyItemState to the binding's item variable once at
 * creation, so later bindItem calls update the row through the observable fields.
 */
package app.expense.currency

import adapter.holder.GenericViewHolder
import app.databinding.ItemIconBinding as ItemExpenseCurrencyBinding
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency

class CurrencyViewHolder(binder: ItemExpenseCurrencyBinding, val bindingState : CurrencyItemState) : GenericViewHolder<ExpenseCurrency, Boolean>(binder.root) {
    init {
        binder.item = bindingState
    }
}
