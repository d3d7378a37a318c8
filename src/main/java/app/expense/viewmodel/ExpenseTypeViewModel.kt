/*
 * Serves expense types: the default comes from ExpenseTypeSettings, the list is observed from the
 * store and mapped to domain ExpenseType objects, and picking a type writes the default back.
 */
package app.expense.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.expense.mapping.ExpenseTypeMapper
import app.expense.settings.ExpenseTypeSettings
import app.expense.source.ExpenseTypeRepository
import base.BaseApiCaller
import com.torrinex.blue.domain.integration.expense.model.ExpenseType
import expense.repository.ExpenseTypeRepository as ExpenseTypeStore
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Completable

class ExpenseTypeViewModel(
    schedulerProvider: SchedulerProvider,
    private val expenseTypeSource: ExpenseTypeSettings,
    private val expenseTypeRepository: ExpenseTypeStore,
    private val expenseTypeMapper: ExpenseTypeMapper
) : BaseApiCaller(schedulerProvider), ExpenseTypeRepository {

    override fun getDefaultExpenseType(): ExpenseType? = expenseTypeSource.defaultExpenseType

    override fun getExpenseTypes(userName: String, companyId: String): LiveData<List<ExpenseType>> =
        expenseTypeRepository.observeExpenseTypes(userName, companyId)
            .map { expenseTypeMapper.toTypes(it.orEmpty()) }

    /**
     * Only stores the given type, null included, as the default; the write runs on the
     * ioScheduler() scheduler once subscribed.
     */
    override fun getExpenseTypeDetails(expenseType: ExpenseType?): Completable =
        Completable.fromAction { expenseTypeSource.defaultExpenseType = expenseType }.subscribeOn(ioScheduler())
}
