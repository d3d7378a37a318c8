package app.expense.settings

import com.torrinex.blue.domain.integration.expense.model.ExpenseType
import preferences.PreferenceStore

class ExpenseTypePreferences(private val store: PreferenceStore) : ExpenseTypeSettings {

    /**
     * Read and written under the same key, like the default expense currency.
     */
    override var defaultExpenseType: ExpenseType?
        get() = store.get(DEFAULT_EXPENSE_TYPE, ExpenseType::class.java)
        set(value) {
            store.put(DEFAULT_EXPENSE_TYPE, value)
        }

    private companion object {

        const val DEFAULT_EXPENSE_TYPE = "DEFAULT_EXPENSE_TYPE"

    }

}
