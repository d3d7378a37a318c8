package app.picker

import com.torrinex.blue.metadata.content.alredex.currency.ElreTixViewModel
import disposables.Disposable
import holder.CurrencyData
import reactive.ResultObserver

class CurrencyListObserver(private val viewModel: ElreTixViewModel) : ResultObserver {
    override fun onSubscribe(disposable: Disposable) {
        // Handing the disposable to the view model lets the subscription end with it.
        viewModel.addDisposable(disposable)
    }

    override fun onSuccess(o: Any) {
        // The result must be a List. Anything else throws ClassCastException here.
        val list = o as List<*>
        viewModel.currencies.j(CurrencyData(viewModel.selectedCurrency, list))
    }

    /**
     * Errors are ignored, so currencies keeps its previous value.
     */
    override fun onError(e: Throwable) {}
}
