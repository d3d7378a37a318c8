/*
 * Receives the outcome of a Completable for a shared PDF, mirroring the image observer. The
 * subscription goes to the view model for disposal. On success the document is saved to
 * documentStore, the PDF bytes go to fileSharer and PdfShared is posted.
 */
package app.injection2

import app.picker2.ExtractResult
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.MetadataNavigatorViewModel
import invoice.ContentType
import invoice.InvoiceData

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.CompletableObserver

class PdfShareObserver(
    private val viewModel: MetadataNavigatorViewModel,
    private val document: InvoiceData,
    private val shareItem: ExtractResult.PdfContent
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onComplete() {
        viewModel.documentStore.save(document)
        viewModel.fileSharer.put(shareItem.bytes, ContentType.PDF)
        viewModel.shareEvent.value = ShareEvent.PdfShared
    }

    /**
     * Any error posts the generic file share failure string, not the image format one.
     */
    override fun onError(e: Throwable) {
        viewModel.shareEvent.value = ShareEvent.DocumentShareFailure(R.string.torrinex_blue_file_share_error)
    }
}
