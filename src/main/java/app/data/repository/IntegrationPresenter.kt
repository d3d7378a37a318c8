/*
 * Loads currencies from the repository, converts them and saves them into integrationSettings,
 * then reads that store back to give per-integration currency lists and ISO codes.
 * selectIntegration is the only method that writes; fetchCurrencies and fetchIntegrationCodes only
 * read the store, on the background and IO schedulers respectively.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import com.torrinex.blue.domain.currency.model.IntegrationCurrencies
import app.currency.IntegrationSettings
import app.currency.prefs.IntegrationCurrencyRepository
import app.currencies.CurrencyRepository
import currency.mapper.CurrencyMapper
import currency2.Currency
import base.BaseApiCaller
import integration.data.Integration
import schedulers.SchedulerProvider
import java.util.Objects
import java.util.concurrent.Callable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Flowable
import androidx.lifecycle.LiveDataReactiveStreams

class IntegrationPresenter(
    scheduler: SchedulerProvider,
    val currencyRepository: CurrencyRepository,
    val integrationRepository: CurrencyMapper,
    val integrationSettings: IntegrationCurrencyRepository
) : BaseApiCaller(scheduler), IntegrationSettings {

    /**
     * The converted value is saved before it is emitted, so a subscriber sees it only after
     * saveCurrencies has run.
     */
    override fun selectIntegration(): Single<IntegrationCurrencies> =
        currencyRepository.getCurrencies()
            .subscribeOn(ioScheduler())
            .map { currencies ->
                integrationRepository.toIntegrationCurrencies(currencies).also(integrationSettings::saveCurrencies)
            }

    override fun fetchCurrencies(integration: Integration, currencyIso: String?): LiveData<List<Currency>> {
        // Emits a single list; LiveDataReactiveStreams subscribes when the LiveData gains an
        // active observer and cancels when it loses them.
        val source = Flowable.fromCallable<List<Currency>>(Callable {
            integrationRepository.toCurrencies(integrationSettings.fetchCurrencies(), integration, currencyIso)
        })
        val scheduler = backgroundScheduler()
        // Throws NullPointerException with this message if backgroundScheduler returns null.
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Subscribe on the background scheduler and expose the result as LiveData
        val subscribed = source.subscribeOn(scheduler)
        return LiveDataReactiveStreams.fromPublisher(subscribed)
    }

    override fun fetchIntegrationCodes(integration: Integration): Single<List<CurrencyIso4217>> =
        Single.fromCallable<List<CurrencyIso4217>>(
            Callable { integrationRepository.decodeList(integration, integrationSettings.fetchCurrencies()) },
        )
            .subscribeOn(ioScheduler())
}
