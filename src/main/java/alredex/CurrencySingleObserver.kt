/*
 * Receives the fallback integration-currency fetch started by CurrencyListObserver, registers its
 * subscription with the view model and passes the result on. A failure leaves the view model's
 * currencies untouched, and nothing here retries.
 */
package alredex

import com.torrinex.blue.domain.currency.model.IntegrationCurrencies
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable


internal class CurrencySingleObserver(private val viewModel: AlreDexMetadataViewModel) : SingleObserver<IntegrationCurrencies> {

    override fun onSuccess(currencies: IntegrationCurrencies) {
        // Only alreDexCurrencies from the result reach the view model.
        viewModel.updateCurrencies(currencies.alreDexCurrencies)
    }

    override fun onSubscribe(disposable: Disposable) {
        viewModel.addDisposable(disposable)
    }

    override fun onError(e: Throwable) {
        // Errors are ignored
    }
}
