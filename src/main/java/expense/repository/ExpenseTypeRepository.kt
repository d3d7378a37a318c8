/*
 * Contract for saving expense type records, deleting them per environment and user, and observing
 * them as LiveData.
 */
package expense.repository

import androidx.lifecycle.LiveData
import app.expense.model.ExpenseTypeRecord

interface ExpenseTypeRepository {
    fun saveExpenseTypes(expenseTypeRecords: List<ExpenseTypeRecord>)
    fun deleteExpenseTypes(environment: String, userId: String)
    fun observeExpenseTypes(environment: String, userId: String): LiveData<List<ExpenseTypeRecord>?>
}
