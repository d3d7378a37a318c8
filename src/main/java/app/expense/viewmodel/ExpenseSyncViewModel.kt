/*
 * Keeps stored expense data for a user and company in step with a draft flow: selecting clears the
 * stored currencies, and finishing saves the currencies and expense types from the response.
 */
package app.expense.viewmodel

import app.expense.mapping.ExpenseCustomDataMapper
import app.expense.source.ExpenseDraftCallback
import base.BaseApiCaller
import customdata2.ExpensesCustomData
import expense.repository.ExpenseSyncRepository
import schedulers.SchedulerProvider

class ExpenseSyncViewModel(
    schedulerProvider: SchedulerProvider,
    private val expenseRepository: ExpenseSyncRepository,
    private val expenseMapper: ExpenseCustomDataMapper
) : BaseApiCaller(schedulerProvider), ExpenseDraftCallback {

    override fun onSelected(userId: String, companyId: String) {
        expenseRepository.deleteCurrencies(userId, companyId)
    }

    override fun onFinished(response: ExpensesCustomData?, userId: String, companyId: String) {
        // A null response saves nothing, so after onSelected the currencies stay cleared.
        if (response != null) {
            expenseRepository.saveCurrencies(expenseMapper.toCurrencyRecords(response.currencies, userId, companyId))
            expenseRepository.saveExpenseTypes(expenseMapper.toTypeRecords(response.expenseTypes, userId, companyId))
        }
    }
}
