/*
 * Forwards each emitted item list to the view model, cast to archive items. It also registers the
 * subscription's disposable with the view model, and ignores errors and completion.
 */
package app.archive.history

import com.torrinex.blue.archive.tabs.history.DocumentHistoryViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer

/** Delivers the archive items of the history to the view model. */
internal class DocumentHistoryObserver(private val viewModel: DocumentHistoryViewModel) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onNext(value: Any) {
        val items = value as List<ArchiveItem>
        viewModel.updateItems(items)
    }

    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
