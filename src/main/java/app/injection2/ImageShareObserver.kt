/*
 * Receives the outcome of a Completable for a shared image. The subscription is handed to the view
 * model for disposal. Success puts the JPEG bytes into fileSharer and posts ImageShared, and any
 * error posts the unsupported image format failure.
 */
package app.injection2

import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.MetadataNavigatorViewModel
import invoice.ContentType

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.CompletableObserver

class ImageShareObserver(
    private val viewModel: MetadataNavigatorViewModel,
    private val imageBytes: ByteArray
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onComplete() {
        viewModel.fileSharer.put(imageBytes, ContentType.IMAGE_JPEG)
        viewModel.shareEvent.value = ShareEvent.ImageShared
    }

    override fun onError(e: Throwable) {
        viewModel.shareEvent.value = ShareEvent.DocumentShareFailure(R.string.torrinex_blue_toast_unsupported_image_format)
    }
}
