package app.expense.source

import androidx.lifecycle.LiveData
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency
import reactive.Item

/**
 * Both filters on getCurrencies are nullable, and the returned LiveData may be null.
 */
interface ExpenseCurrencyRepository {
    val defaultCurrency: ExpenseCurrency?
    fun getCurrencies(code: String?, query: String?): LiveData<List<ExpenseCurrency>?>?
    fun getCurrencyRates(currency: ExpenseCurrency?): Item
}
