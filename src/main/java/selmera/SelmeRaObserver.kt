package selmera

import com.torrinex.blue.archive.tabs.sent.SentDocumentViewModel
import metadata.EmptyMetadataHolder
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.collections.CollectionsKt

/**
 * Errors and completion are ignored; only the subscription handle and emitted lists are acted on.
 */
class SelmeRaObserver(val viewModel: SentDocumentViewModel) : Observer<List<Any>> {
    override fun a(e: Throwable) {}
    override fun b(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun c(archiveItems: List<Any>) {
        if (viewModel.placeholderState.isEnabled()) {
            val finalList: MutableList<Any> = CollectionsKt.G(archiveItems)
            val metadataHolder = EmptyMetadataHolder()
            // Inserted before the last archiveItems.size entries; e.g. sizes 5 and 3 put it at
            // index 2.
            finalList.add(finalList.size - archiveItems.size, metadataHolder)
            viewModel.updateItems(finalList)
            return
        }
        viewModel.updateItems(archiveItems)
    }

    override fun onComplete() {}
}
