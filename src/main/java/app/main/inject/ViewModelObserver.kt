/*
 * Hands a Completable subscription's disposable to the view model and passes errors to its
 * connectivity recorder. Completion does nothing.
 */
package app.main.inject

import com.torrinex.blue.main.MainAppViewModel
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

internal class ViewModelObserver(private val viewModel: MainAppViewModel) : CompletableObserver {
    override fun onSubscribe(disposable: Disposable) {
        viewModel.addDisposable(disposable)
    }

    override fun onError(e: Throwable) {
        viewModel.connectivity.recordException(e)
    }

    override fun onComplete() {}
}
