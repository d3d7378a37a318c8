/*
 * Puts the expense type and currency repositories behind one sync interface, routing each save to
 * the repository for that record type.
 */
package expense.repository

import app.expense.model.CurrencyRecord
import app.expense.model.ExpenseTypeRecord

class ExpenseSyncRepositoryImpl(private val expenseTypeRepository: ExpenseTypeRepository,
                                private val currencyRepository: ExpenseCurrencyRepository): ExpenseSyncRepository {

    override fun saveExpenseTypes(expenseTypeRecords: List<ExpenseTypeRecord>) {
        expenseTypeRepository.saveExpenseTypes(expenseTypeRecords)
    }

    override fun saveCurrencies(currencyRecords: List<CurrencyRecord>) {
        currencyRepository.saveCurrencies(currencyRecords)
    }

    // Removes both the expense types and the currencies
    override fun deleteCurrencies(environment: String, userId: String) {
        // Types are deleted before currencies for the same environment and user; if this first
        // delete throws, the currency delete never runs and the currencies stay stored.
        expenseTypeRepository.deleteExpenseTypes(environment, userId)
        currencyRepository.deleteCurrencies(environment, userId)
    }

}
