/*
 * Holds one expense type repository, exposed as settings.
 */
package selmetor

import app.expense.source.ExpenseTypeRepository

class ExpenseSourceHolder(

        val settings: ExpenseTypeRepository
)
