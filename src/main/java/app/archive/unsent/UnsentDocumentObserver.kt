/*
 * Passes an Rx stream into UnsentDocumentViewModel: the view model receives the subscription's
 * Disposable, each emission replaces its items, and errors are only logged.
 */
package app.archive.unsent

import android.util.Log

import com.torrinex.blue.archive.tabs.unsent.UnsentDocumentViewModel
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable



class UnsentDocumentObserver(private val viewModel: UnsentDocumentViewModel) : Observer<Any> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onNext(value: Any) {
        // Each emission must be a List; any other value makes this cast throw inside onNext.
        val archiveItems = value as List<*>
        viewModel.updateItems(archiveItems)
    }

    override fun onError(e: Throwable) {
        Log.e("Scanner_ERROR", "Error: $e")
    }
}
