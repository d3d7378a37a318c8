/*
 * Declares the conversions for expense currencies: domain values to owner-scoped stored records
 * and back, domain values to request bodies and back, and the currency list read out of an API
 * container.
 */
package app.expense.mapping

import app.expense.model.CurrencyRecord
import com.torrinex.blue.api.provider.blue.body.expense.ExpenseCurrencyBody
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.ExpenseApi
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency

interface ExpenseCurrencyMapper {
    fun toCurrencyRecords(currencies: List<ExpenseCurrency>, ownerUserId: String, ownerCompanyId: String): List<CurrencyRecord>
    fun toCurrencyBody(currency: ExpenseCurrency?): ExpenseCurrencyBody?
    fun fromApi(api: ExpenseApi?): List<ExpenseCurrency>
    fun toCurrency(body: ExpenseCurrencyBody?): ExpenseCurrency?
    fun toCurrencies(records: List<CurrencyRecord>): List<ExpenseCurrency>
}
