/*
 * Passes archive list emissions to the view model, putting a rate-prompt placeholder first when
 * the rate controller allows it, and registers the subscription with the view model for disposal.
 */
package app.archive.ui

import com.torrinex.blue.archive.singlelist.alredex.AlreDexArchiveViewModel
import metadata.EmptyMetadataHolder
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable


class AlreDexArchiveObserver(
    private val viewModel: AlreDexArchiveViewModel
) : Observer<List<Any>> {

    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onNext(archiveItems: List<Any>) {
        val list = archiveItems
        if (viewModel.appRateController.shouldShowRate()) {
            // Works on a copy, so the emitted list stays unchanged and the placeholder sits at
            // index 0.
            val listWithRate = list.toMutableList().apply { add(0, EmptyMetadataHolder()) }
            viewModel.updateItems(listWithRate)
        } else {
            viewModel.updateItems(list)
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
