package alredex

import com.torrinex.blue.domain.currency.model.IntegrationCurrencies
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import xn.s_2
import zn.c_2

internal class CurrencySingleObserver(private val viewModel: AlreDexMetadataViewModel) : s_2<IntegrationCurrencies> {

    override fun onSuccess(currencies: IntegrationCurrencies) {
        // Only alreDexCurrencies from the result reach the view model.
        viewModel.updateCurrencies(currencies.alreDexCurrencies)
    }

    /**
     * The disposable is kept by the view model, not by this observer.
     */
    override fun b(disposable: c_2) {
        viewModel.addDisposable(disposable)
    }

    override fun a(e: Throwable) {
        // Errors are ignored
    }
}
