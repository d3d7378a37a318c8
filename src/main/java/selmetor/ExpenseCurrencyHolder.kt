/*
 * Exposes the default expense currency, read from the repository again on every access and never
 * cached.
 */
package selmetor

import app.expense.source.ExpenseCurrencyRepository
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency

class ExpenseCurrencyHolder(
        private val settings: ExpenseCurrencyRepository
) {

    val currency: ExpenseCurrency?
        get() = settings.getDefaultCurrency()
}
