/*
 * Serves expense currencies from three sources: the default currency comes from
 * DefaultCurrencySettings, the list is observed from the store and mapped to domain
 * ExpenseCurrency objects, and picking a currency writes the default back.
 */
package app.expense.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.expense.mapping.ExpenseCurrencyMapper
import app.expense.settings.DefaultCurrencySettings
import app.expense.source.ExpenseCurrencyRepository
import base.BaseApiCaller
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency
import expense.repository.ExpenseCurrencyRepository as ExpenseCurrencyStore
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Completable

class ExpenseCurrencyViewModel(
    schedulerProvider: SchedulerProvider,
    private val defaultCurrencySource: DefaultCurrencySettings,
    private val currencyRepository: ExpenseCurrencyStore,
    private val currencyDataSource: ExpenseCurrencyMapper
) : BaseApiCaller(schedulerProvider), ExpenseCurrencyRepository {

    override fun getDefaultCurrency(): ExpenseCurrency? = defaultCurrencySource.getDefaultCurrency()

    /**
     * The mapping is lazy: toCurrencies runs on each list the store emits while the LiveData is
     * observed.
     */
    override fun getCurrencies(userName: String, companyId: String): LiveData<List<ExpenseCurrency>> =
        currencyRepository.observeCurrencies(userName, companyId)
            .map { currencyDataSource.toCurrencies(it) }

    /**
     * Only stores the given currency, null included, as the default; the write runs on the
     * ioScheduler() scheduler once subscribed, and nothing happens before that.
     */
    override fun getCurrencyRates(currency: ExpenseCurrency?): Completable =
        Completable.fromAction { defaultCurrencySource.setDefaultCurrency(currency) }.subscribeOn(ioScheduler())
}
