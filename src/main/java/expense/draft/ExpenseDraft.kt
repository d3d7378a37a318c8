/*
 * Mutable holder for an expense type and currency being chosen; both start null until assigned.
 */
package expense.draft

import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency
import com.torrinex.blue.domain.integration.expense.model.ExpenseType

class ExpenseDraft(var expenseType: ExpenseType? = null,
                            var expenseCurrency: ExpenseCurrency? = null)
