/*
 * Holds the observable values that one expense-type row binds to. The adapter refreshes them
 * through update each time it binds a new ExpenseType and selection flag.
 */
package app.expensetype.list

import android.graphics.drawable.Drawable

import app.expense.type.ExpenseTypeUtils
import com.torrinex.blue.domain.integration.expense.model.ExpenseType
import com.torrinex.blue.metadata.content.expense.type.ExpenseType2 as ExpenseTypeIcon
import util.resources.ResourceProvider
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

class ExpenseTypeItemState(val mSelectedExpenseTypeListener: MutableLiveData<ExpenseType>, val resourceManager: ResourceProvider) {
    /**
     * Set only by update, so reading it before the first update throws.
     */
    lateinit var mExpenseType: ExpenseType
    var selected: Boolean = false;

    val name: ObservableField<String> = ObservableField()
    val visibility: ObservableInt = ObservableInt()
    val icon: ObservableField<Drawable> = ObservableField()

    fun update(expenseType: ExpenseType, selected: Boolean) {
        mExpenseType = expenseType
        this.selected = selected
        name.set(expenseType.name)
        // 8 hides the selection marker, 0 shows it
        visibility.set(if (!this.selected) 8 else 0)
        // The icon is looked up from the type's code, so types that share a code show the same
        // icon.
        icon.set(ExpenseTypeUtils.getDrawable(ExpenseTypeIcon.fromCode(mExpenseType.code), resourceManager))
    }

    // The name the row binding reads.
    @JvmField val selectedListener = mSelectedExpenseTypeListener
}
