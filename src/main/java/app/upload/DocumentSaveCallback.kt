/*
 * Turns the outcome of an interpret call for one document into events. Every path logs a
 * UiEvent.BackendCall for "interpret" and saves an UpdateEvent keyed by externalId on the event
 * bus. Success saves UpdateFinished carrying the document. Both error paths log with 0 instead of
 * 1 and save UpdateError with the code mapped through ErrorMapper.
 */
package app.upload

import app.analytics.UiEvent
import callback.ResultCallback
import errors.ErrorMapper
import app.document.interpreted.InterpretedDocument
import app.update.UpdateEvent
import io.reactivex.rxjava3.disposables.Disposable

class DocumentSaveCallback(
        val self: DocumentStoreImpl,
        val externalId: Long
) : ResultCallback<InterpretedDocument>() {
    /**
     * The Disposable is ignored, so this callback cannot cancel the call.
     */
    override fun onSubscribe(d: Disposable) {}


    override fun onError(errorCode: Int) {
        self.eventLogger.handleEvent(UiEvent.BackendCall(0, "interpret"))
        self.eventBus.save(UpdateEvent.UpdateError(
                externalId, ErrorMapper.map(errorCode, false)))
    }

    /**
     * Handled exactly like onError.
     */
    override fun onRetrieveError(errorCode: Int) {
        self.eventLogger.handleEvent(UiEvent.BackendCall(0, "interpret"))
        self.eventBus.save(UpdateEvent.UpdateError(
                externalId, ErrorMapper.map(errorCode, false)))
    }

    override fun onSuccess(result: InterpretedDocument) {
        val response = result as InterpretedDocument
        self.eventLogger.handleEvent(UiEvent.BackendCall(1, "interpret"))
        self.eventBus.save(UpdateEvent.UpdateFinished(externalId, response))
    }
}
