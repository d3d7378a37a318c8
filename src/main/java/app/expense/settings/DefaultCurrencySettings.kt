/*
 * Reads and writes the default expense currency, and either side may be null.
 */
package app.expense.settings

import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency

interface DefaultCurrencySettings {

    fun getDefaultCurrency(): ExpenseCurrency?

    fun setDefaultCurrency(currency: ExpenseCurrency?)

}
