/*
 * Internal repository that passes every expense type call straight to the expense type DAO with
 * unchanged arguments.
 */
package expense.repository

import androidx.lifecycle.LiveData
import app.data.local.ExpenseTypeDao
import app.expense.model.ExpenseTypeRecord

internal class ExpenseTypeRepositoryImpl(private val expenseTypeDao: ExpenseTypeDao): ExpenseTypeRepository {

    override fun saveExpenseTypes(expenseTypeRecords: List<ExpenseTypeRecord>) {
        expenseTypeDao.saveExpenseTypes(expenseTypeRecords)
    }

    override fun deleteExpenseTypes(environment: String, userId: String) {
        expenseTypeDao.deleteExpenseTypes(environment, userId)
    }

    /**
     * The observed list type is nullable, so observers must handle a null value as well as an
     * empty list.
     */
    override fun observeExpenseTypes(environment: String, userId: String): LiveData<List<ExpenseTypeRecord>?> {
        return expenseTypeDao.observeExpenseTypes(environment, userId)
    }

}
