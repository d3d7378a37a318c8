/*
 * Handles the first currency lookup. A non-empty list goes straight to the view model, while an
 * empty list or an error falls back to fetching integration currencies, whose result
 * CurrencySingleObserver delivers. Each subscription's disposable is handed to the view model to
 * hold.
 */
package alredex

import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import com.torrinex.blue.domain.currency.model.CurrencyIso4217 as BlueCurrency


internal class CurrencyListObserver(private val viewModel: AlreDexMetadataViewModel) : SingleObserver<List<BlueCurrency>> {

    override fun onSuccess(currencies: List<BlueCurrency>) {
        if (currencies.isNotEmpty()) {
            viewModel.updateCurrencies(currencies)
        } else {
            viewModel.rateRepository.repository.fetchIntegrationCurrencies().subscribe(CurrencySingleObserver(viewModel))
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        viewModel.addDisposable(disposable)
    }

    override fun onError(e: Throwable) {
        viewModel.rateRepository.repository.fetchIntegrationCurrencies().subscribe(CurrencySingleObserver(viewModel))
    }
}
