/*
 * Turns the result of a Maybe of PDF bytes into state events for DocumentPreviewViewModel. The
 * subscription is published first as Subscribed, then exactly one of three outcomes follows: the
 * loaded bytes, an error wrapping the exception, or code 55.
 */
package app.document.preview

import app.common.UniqueEvent
import app.document2.DocumentState.DocumentLoaded
import app.document2.DocumentState.DocumentRetrieveError
import app.document2.DocumentState.DocumentRetrieveErrorCode
import app.document2.DocumentState.Subscribed
import invoice.ContentType
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.Disposable


internal class PdfBytesObserver(
    val viewModel: DocumentPreviewViewModel
) : MaybeObserver<ByteArray> {
    override fun onError(e: Throwable) {
        viewModel.state.setValue(UniqueEvent(DocumentRetrieveError(e)))
    }

    override fun onSubscribe(d: Disposable) {
        viewModel.state.setEvent(Subscribed(d))
    }

    /**
     * An empty Maybe means there are no stored bytes.
     */
    override fun onComplete() {
        viewModel.state.setEvent(DocumentRetrieveErrorCode(55))
    }

    override fun onSuccess(bytes: ByteArray) {
        viewModel.state.setEvent(DocumentLoaded(bytes, ContentType.PDF))
    }
}
