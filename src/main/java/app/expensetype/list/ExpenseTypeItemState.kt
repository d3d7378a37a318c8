package app.expensetype.list

import android.graphics.drawable.Drawable
import androidx.databinding.k_2
import androidx.databinding.l_2
import androidx.lifecycle.u_2
import app.expense.type.ExpenseTypeUtils
import com.torrinex.blue.domain.integration.expense.model.ExpenseType
import com.torrinex.blue.metadata.content.expense.type.ExpenseTypeIcon
import util.resources.ResourceProvider

/**
 * Holds the per-row display values. update must run before mExpenseType is read, or the lateinit
 * throws.
 */
class ExpenseTypeItemState(val mSelectedExpenseTypeListener: u_2<ExpenseType>, val resourceManager: ResourceProvider) {
    lateinit var mExpenseType: ExpenseType
    var selected: Boolean = false;

    val name: k_2<String> = k_2()
    val visibility: l_2 = l_2()
    val icon: k_2<Drawable> = k_2()

    fun update(expenseType: ExpenseType, selected: Boolean) {
        mExpenseType = expenseType
        this.selected = selected
        name.l(expenseType.name)
        // 8 hides the selection marker, 0 shows it
        visibility.l(if (!this.selected) 8 else 0)
        // The icon is chosen from the type's code, not from its name.
        icon.l(ExpenseTypeUtils.getDrawable(ExpenseTypeIcon.fromCode(mExpenseType.code), resourceManager))
    }

}
