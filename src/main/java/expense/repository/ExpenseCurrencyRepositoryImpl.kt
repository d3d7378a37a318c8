/*
 * Room-style repository that forwards each currency call to the expense currency DAO with the same
 * arguments, adding no caching, threading or filtering.
 */
package expense.repository

import androidx.lifecycle.LiveData
import app.data.local.ExpenseCurrencyDao
import app.expense.model.CurrencyRecord

class ExpenseCurrencyRepositoryImpl(private val expenseCurrencyDao: ExpenseCurrencyDao): ExpenseCurrencyRepository {

    /**
     * The DAO's LiveData is returned as is, so observers get every update the DAO emits for that
     * environment and user.
     */
    override fun observeCurrencies(environment: String, userId: String): LiveData<List<CurrencyRecord>> {
        return expenseCurrencyDao.observeCurrencies(environment, userId)
    }

    override fun saveCurrencies(currencyRecords: List<CurrencyRecord>) {
        expenseCurrencyDao.saveCurrencies(currencyRecords)
    }

    /**
     * Deletes only the records matching both the environment and the user id.
     */
    override fun deleteCurrencies(environment: String, userId: String) {
        expenseCurrencyDao.deleteCurrencies(environment, userId)
    }

}
