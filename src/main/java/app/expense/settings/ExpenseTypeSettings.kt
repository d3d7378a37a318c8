package app.expense.settings

import com.torrinex.blue.domain.integration.expense.model.ExpenseType

interface ExpenseTypeSettings {

    /**
     * The expense type a new expense starts with; null when none has been stored.
     */
    var defaultExpenseType: ExpenseType?

}
