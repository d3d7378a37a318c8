/*
 * Contract for storing currency records: saved as a list, observed as LiveData and deleted by
 * environment and user id.
 */
package expense.repository

import androidx.lifecycle.LiveData
import app.expense.model.CurrencyRecord

interface ExpenseCurrencyRepository {
    fun observeCurrencies(environment: String, userId: String): LiveData<List<CurrencyRecord>>
    fun saveCurrencies(currencyRecords: List<CurrencyRecord>)
    fun deleteCurrencies(environment: String, userId: String)
}
