/*
 * Repository contract for expense currencies: a nullable default, an observable list per user name
 * and company id, and a Completable rate fetch.
 */
package app.expense.source

import androidx.lifecycle.LiveData
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency
import io.reactivex.rxjava3.core.Completable

interface ExpenseCurrencyRepository {
    fun getDefaultCurrency(): ExpenseCurrency?
    fun getCurrencies(userName: String, companyId: String): LiveData<List<ExpenseCurrency>>
    fun getCurrencyRates(currency: ExpenseCurrency?): Completable
}
