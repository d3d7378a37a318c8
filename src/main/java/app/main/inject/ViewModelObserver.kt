package app.main.inject

import com.torrinex.blue.main.MainAppViewModel
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

internal class ViewModelObserver(private val viewModel: MainAppViewModel) : CompletableObserver {
    override fun b(disposable: Disposable) {
        // Each disposable is handed to the view model to hold.
        viewModel.addDisposable(disposable)
    }

    override fun a(e: Throwable) {
        viewModel.errorHandler.handle(e)
    }

    /**
     * Completion needs no action. Errors go to the view model's handler.
     */
    override fun onComplete() {}
}
