/*
 * Receives the temporary preview document from a Maybe and turns it into a PictureLoadedEvent on
 * the view model's previewEvents. On success the document is decoded through the view model's file
 * provider. Errors are only logged, and an empty result emits nothing.
 */
package app.base.fragment

import android.util.Log
import app.common.UniqueEvent
import com.torrinex.blue.camera.preview.PreviewViewModel
import app.expense.model.DocumentContent
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.Disposable

class PreviewObserver(val viewModel: PreviewViewModel) : MaybeObserver<DocumentContent> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {
        // Registered with the view model so the pending load can be disposed along with it.
        viewModel.addDisposable(d)
    }

    override fun onSuccess(tempDocument: DocumentContent) {
        viewModel.previewEvents.setValue(UniqueEvent(PreviewEvent.PictureLoadedEvent(viewModel.fileProvider.loadDocument(tempDocument.document))))
    }

    override fun onError(e: Throwable) {
        Log.e("PreviewObserver", "Failed to load preview document", e)
    }
}
