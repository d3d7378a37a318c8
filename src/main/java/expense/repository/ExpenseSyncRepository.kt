/*
 * Contract for sync writes of expense types and currencies, plus deletion by environment and user.
 */
package expense.repository

import app.expense.model.CurrencyRecord
import app.expense.model.ExpenseTypeRecord

interface ExpenseSyncRepository {
    fun saveExpenseTypes(expenseTypeRecords: List<ExpenseTypeRecord>)
    fun saveCurrencies(currencyRecords: List<CurrencyRecord>)
    fun deleteCurrencies(environment: String, userId: String)
}
