/*
 * Forwards each emitted item list to the view model, adding an EmptyMetadataHolder when the rate
 * prompt should show; errors and completion are ignored.
 */
package selmera

import com.torrinex.blue.archive.tabs.sent.SentDocumentViewModel
import metadata.EmptyMetadataHolder
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class SelmeRaObserver(val viewModel: SentDocumentViewModel) : Observer<List<Any>> {
    override fun onError(e: Throwable) {}
    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onNext(archiveItems: List<Any>) {
        if (viewModel.appRateController.shouldShowRate()) {
            val finalList: MutableList<Any> = archiveItems.toMutableList()
            val metadataHolder = EmptyMetadataHolder()
            // Right after the copy both sizes match, so the index is 0: three items become four,
            // with the holder first.
            finalList.add(finalList.size - archiveItems.size, metadataHolder)
            viewModel.updateItems(finalList)
            return
        }
        viewModel.updateItems(archiveItems)
    }

    override fun onComplete() {}
}
