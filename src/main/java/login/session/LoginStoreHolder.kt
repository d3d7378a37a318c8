/*
 * Holds an ExpenseCurrencyRepository as loginStore and adds no behaviour.
 */
package login.session

import app.expense.source.ExpenseCurrencyRepository

class LoginStoreHolder(
    val loginStore: ExpenseCurrencyRepository
)
