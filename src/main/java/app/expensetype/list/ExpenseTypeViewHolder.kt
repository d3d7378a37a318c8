/*
 * Binds an icon-and-text row's layout to its ExpenseTypeItemState once at creation; later state
 * updates reach the view through observables.
 */
package app.expensetype.list

import adapter.holder.GenericViewHolder
import app.databinding.IconTextItemBinding
import com.torrinex.blue.domain.integration.expense.model.ExpenseType

class ExpenseTypeViewHolder(binder: IconTextItemBinding, val state: ExpenseTypeItemState) :
        GenericViewHolder<ExpenseType, Boolean>(binder.root) {
    init {
        binder.setItem(state)
    }
}
