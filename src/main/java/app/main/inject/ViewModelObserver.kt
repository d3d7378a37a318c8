package app.main.inject

import com.torrinex.blue.main.MainAppViewModel

internal class ViewModelObserver(private val viewModel: MainAppViewModel) : xn.c_2 {
    override fun b(disposable: zn.c_2) {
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
