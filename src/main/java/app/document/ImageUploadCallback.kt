/*
 * Turns the outcome of a document request into DocumentState events on the view model's
 * pendingState. Both error hooks post DocumentDeleteFailed with ErrorMapper's message, flag false.
 * A result schedules a save and posts DocumentPending. DetailsFragment maps these states to
 * onStateChanged and onRemoveDocument.
 */
package app.document

import app.callbacks.ResultCallback
import app.common.UniqueEvent
import errors.ErrorMapper
import document.model.DocumentSummary
import invoice.InvoiceData
import io.reactivex.rxjava3.disposables.Disposable

class ImageUploadCallback<T : InvoiceData>(private val viewModel: DetailsViewModel<T>) : ResultCallback() {

    override fun onSelectionChanged(result: Int) {
        viewModel.pendingState.postValue(UniqueEvent(
                DocumentState.DocumentDeleteFailed(ErrorMapper.getMessageRes(result, false))))
    }

    override fun observeDocument(error: Int) {
        viewModel.pendingState.postValue(UniqueEvent(
                DocumentState.DocumentDeleteFailed(ErrorMapper.getMessageRes(error, false))))
    }

    override fun onResult(data: Any) {
        // A result of any other type throws ClassCastException here, before anything is saved or
        // posted.
        data as DocumentSummary
        viewModel.scheduleSave(viewModel.metadata.localId)
        viewModel.pendingState.postValue(UniqueEvent(DocumentState.DocumentPending))
    }

    public override fun onFailure(disposable: Disposable) {
        viewModel.addDisposable(disposable)
    }

}

/**
 * A separate copy is needed because the localId extension in DetailsViewModel.kt is private to
 * that file.
 */
private val InvoiceData.localId: Long get() = version.toLong()
