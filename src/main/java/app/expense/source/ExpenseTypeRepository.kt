/*
 * Repository contract for expense types: an observable list per user name and company id, a
 * Completable details fetch, and a nullable default.
 */
package app.expense.source

import androidx.lifecycle.LiveData
import com.torrinex.blue.domain.integration.expense.model.ExpenseType
import io.reactivex.rxjava3.core.Completable

interface ExpenseTypeRepository {
    fun getExpenseTypes(userName: String, companyId: String): LiveData<List<ExpenseType>>
    fun getExpenseTypeDetails(expenseType: ExpenseType?): Completable
    fun getDefaultExpenseType(): ExpenseType?
}
