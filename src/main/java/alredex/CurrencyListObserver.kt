package alredex

import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable


internal class CurrencyListObserver(private val viewModel: AlreDexMetadataViewModel) : SingleObserver<List<BlueCurrency>> {

    override fun onSuccess(currencies: List<BlueCurrency>) {
        // An empty list falls back to the integration currencies instead of leaving the view model
        // without any.
        if (currencies.isNotEmpty()) {
            viewModel.updateCurrencies(currencies)
        } else {
            viewModel.rateRepository.currencyApi.integrationCurrencies.b(CurrencySingleObserver(viewModel))
        }
    }

    override fun b(disposable: Disposable) {
        viewModel.addDisposable(disposable)
    }

    /**
     * A failure takes the same fallback as an empty list.
     */
    override fun a(e: Throwable) {
        viewModel.rateRepository.currencyApi.integrationCurrencies.b(CurrencySingleObserver(viewModel))
    }
}
