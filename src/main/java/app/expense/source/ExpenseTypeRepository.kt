package app.expense.source

import androidx.lifecycle.LiveData
import com.torrinex.blue.domain.integration.expense.model.ExpenseType
import reactive.Item

/**
 * Unlike the currency list, elements of the expense type list may be null.
 */
interface ExpenseTypeRepository {
    fun getExpenseTypes(code: String?, query: String?): LiveData<List<ExpenseType?>?>?
    fun getExpenseTypeDetails(expenseType: ExpenseType?): Item
    val defaultExpenseType: ExpenseType?
}
