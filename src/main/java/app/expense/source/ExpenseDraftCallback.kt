/*
 * Callback for a chosen id and name, then finished custom data.
 */
package app.expense.source

import customdata2.ExpensesCustomData

interface ExpenseDraftCallback {
    fun onSelected(id: String, name: String)
    fun onFinished(data: ExpensesCustomData?, senderId: String, senderName: String)
}
