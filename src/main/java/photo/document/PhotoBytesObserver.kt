/*
 * Turns the outcome of a Maybe of image bytes into DocumentState events on the view model. It
 * reports the subscription, the bytes loaded as JPEG, the error, or an error code when the Maybe
 * completes empty.
 */
package photo.document

import app.common.UniqueEvent
import app.document2.DocumentState
import invoice.ContentType
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.Disposable


class PhotoBytesObserver(private val viewModel: PhotoViewModel) : MaybeObserver<ByteArray> {

    /**
     * Unlike the other callbacks, this one wraps the event in UniqueEvent itself before posting.
     */
    override fun onError(e: Throwable) {
        viewModel.state.postValue(UniqueEvent(DocumentState.DocumentRetrieveError(e)))
    }

    override fun onSubscribe(d: Disposable) {
        viewModel.state.postEvent(DocumentState.Subscribed(d))
    }

    /**
     * An empty result posts the same code 55 that the view model uses when it finds no fallback
     * document.
     */
    override fun onComplete() {
        viewModel.state.postEvent(DocumentState.DocumentRetrieveErrorCode(55))
    }

    override fun onSuccess(bytes: ByteArray) {
        viewModel.state.postEvent(DocumentState.DocumentLoaded(bytes, ContentType.IMAGE_JPEG))
    }
}
