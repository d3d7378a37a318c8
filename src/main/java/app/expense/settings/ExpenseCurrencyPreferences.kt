/*
 * Keeps the default expense currency in a PreferenceStore under one fixed key and reads it back as
 * an ExpenseCurrency.
 */
package app.expense.settings

import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency
import preferences.PreferenceStore

class ExpenseCurrencyPreferences(private val store: PreferenceStore) : DefaultCurrencySettings {

    override fun getDefaultCurrency() = store.get(DEFAULT_EXPENSE_CURRENCY, ExpenseCurrency::class.java)

    override fun setDefaultCurrency(currency: ExpenseCurrency?) {
        store.put(DEFAULT_EXPENSE_CURRENCY, currency)
    }

    private companion object {

        /**
         * The getter and setter share this key, so renaming it loses values already stored.
         */
        const val DEFAULT_EXPENSE_CURRENCY = "DEFAULT_EXPENSE_CURRENCY"

    }

}
