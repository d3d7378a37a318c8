/*
 * Feeds a one-shot RxJava result into ElreTixViewModel. The subscription joins the view model's
 * disposables, and success posts the current selectedCurrency paired with the result cast to a
 * list. Errors are ignored.
 */
package app.picker

import com.torrinex.blue.metadata.content.alredex.currency.ElreTixViewModel
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.Pair as CurrencyData
import io.reactivex.rxjava3.core.SingleObserver

class CurrencyListObserver(private val viewModel: ElreTixViewModel) : SingleObserver<Any> {
    override fun onSubscribe(disposable: Disposable) {
        viewModel.addDisposable(disposable)
    }

    override fun onSuccess(o: Any) {
        val list = o as List<*>
        viewModel.currencies.postValue(CurrencyData(viewModel.selectedCurrency, list))
    }

    override fun onError(e: Throwable) {}
}
