/*
 * Reports the update that DetailsViewModel.onUpdate starts for an already-sent document: either
 * error hook posts DocumentUpdateFailed with ErrorMapper's message (flag false), and an
 * UpdatedDocumentData result posts DocumentReady.
 */
package app.document

import app.callbacks.ResultCallback
import app.common.UniqueEvent
import errors.ErrorMapper
import document.model.UpdatedDocumentData
import invoice.InvoiceData
import io.reactivex.rxjava3.disposables.Disposable

internal class PdfUploadCallback<T : InvoiceData>(private val viewModel: DetailsViewModel<T>) : ResultCallback() {

    override fun onSelectionChanged(result: Int) {
        viewModel.pendingState.postValue(UniqueEvent(
                DocumentState.DocumentUpdateFailed(ErrorMapper.getMessageRes(result, false))))
    }

    override fun observeDocument(error: Int) {
        viewModel.pendingState.postValue(UniqueEvent(
                DocumentState.DocumentUpdateFailed(ErrorMapper.getMessageRes(error, false))))
    }

    override fun onResult(data: Any) {
        // A result of any other type throws ClassCastException before DocumentReady is posted.
        data as UpdatedDocumentData
        viewModel.pendingState.postValue(UniqueEvent(DocumentState.DocumentReady))
    }

    public override fun onFailure(subscriber: Disposable) {
        viewModel.addDisposable(subscriber)
    }

}
