package app.data.repository

import androidx.lifecycle.LiveData
import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import com.torrinex.blue.domain.currency.model.IntegrationCurrencies
import app.currency.IntegrationSettings
import app.currency.prefs.IntegrationCurrencyRepository
import currency.CurrencyRepository
import currency.mapper.CurrencyMapper
import currency2.Currency
import base.BaseApiCaller
import integration.data.Integration
import schedulers.SchedulerProvider
import java.util.Objects
import java.util.concurrent.Callable
import io.reactivex.rxjava3.core.Single

class IntegrationPresenter(
    scheduler: SchedulerProvider,
    val currencyRepository: CurrencyRepository,
    val integrationRepository: CurrencyMapper,
    val integrationSettings: IntegrationCurrencyRepository
) : BaseApiCaller(scheduler), IntegrationSettings {

    override fun selectIntegration(): Single<IntegrationCurrencies> =
        currencyRepository.getCurrencies()
            .j(ioScheduler())
            .g { currencies ->
                val (supported, default) = integrationRepository.extractSelectedCurrencies(currencies)
                IntegrationCurrencies(supported, default)
            }

    /**
     * currencyIso may be null and is passed to toCurrencies unchanged; the stored currencies are
     * read inside the Callable, not when this method runs.
     */
    override fun fetchCurrencies(integration: Integration, currencyIso: String?): LiveData<List<Currency>> {
        val source = ho.m_2<List<Currency>>(Callable {
            integrationRepository.toCurrencies(integrationSettings.fetchCurrencies(), integration, currencyIso)
        })
        val scheduler = backgroundScheduler()
        // Fails with a NullPointerException naming the scheduler before any source is subscribed
        // if backgroundScheduler() returns null.
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Subscribe on the background scheduler and expose the result as LiveData
        val subscribed = ho.y_2(source, scheduler, (source as Any) !is ho.c_2<*>)
        return androidx.lifecycle.r_2(subscribed)
    }

    /**
     * Unlike fetchCurrencies, this returns a stream rather than LiveData and uses ioScheduler().
     */
    override fun fetchIntegrationCodes(integration: Integration): Single<List<CurrencyIso4217>> =
        lo.f_2<List<CurrencyIso4217>>(
            Callable { integrationRepository.decodeList(integration, integrationSettings.fetchCurrencies()) },
            1
        )
            .j(ioScheduler())
}
