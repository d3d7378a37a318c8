/*
 * Passes result callbacks to the view model: selection changes, created documents and disposables
 * go straight through, while a send error code is posted to pendingState as a one-shot
 * DocumentSendFailed event.
 */
package app.document

import app.callbacks.ResultCallback
import app.common.UniqueEvent
import io.reactivex.rxjava3.disposables.Disposable
import document.model.CreatedDocumentData
import invoice.InvoiceData

class DocumentCallbacks(val viewModel: DetailsViewModel<*>) : ResultCallback() {

    override fun onSelectionChanged(selectedId: Int) {
        viewModel.onUploadResult(selectedId)
    }

    override fun observeDocument(errorCode: Int) {
        viewModel.pendingState.postValue(UniqueEvent(DocumentState.DocumentSendFailed(errorCode)))
    }

    override fun onResult(data: Any) {
        // The cast throws if data is not a CreatedDocumentData.
        viewModel.onDocumentChanged(data as CreatedDocumentData)
    }

    override fun onFailure(disposable: Disposable) {
        viewModel.addDisposable(disposable)
    }
}
