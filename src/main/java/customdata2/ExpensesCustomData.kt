/*
 * Holds expense custom data as two lists, one of expense types and one of currencies.
 */
package customdata2

import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency
import com.torrinex.blue.domain.integration.expense.model.ExpenseType

data class ExpensesCustomData(val expenseTypes: List<ExpenseType>,
                              val currencies: List<ExpenseCurrency>)
