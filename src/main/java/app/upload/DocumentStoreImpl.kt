/*
 * Both entry points save documents through an UploadTask. saveDocument uploads the bytes with
 * uploadAttachment and, once that completes, runs an UploadTask built with 1.
 * saveDocumentInBackground builds an UploadTask with 0, even for null data, and runs it on the io2
 * scheduler without waiting.
 */
package app.upload

import app.analytics.EventSink
import app.auth4.MetadataSyncManager
import app.network.connectivity.ConnectivityChecker
import app.server.gateway.ServerEnvironmentHolder
import datasource.ItemSink
import delivery.DocumentLoader
import delivery.DocumentUploader
import delivery.IntegrationChecker
import integration.data.IntegrationDataManager
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Completable

class DocumentStoreImpl(
        val encoder: DocumentUploader,
        val scheduler: SchedulerProvider,
        val fileStorage: IntegrationChecker,
        val uploader: MetadataSyncManager,
        val tracker: ServerEnvironmentHolder,
        val preferences: DocumentLoader,
        val config: IntegrationDataManager,
        val eventLogger: EventSink,
        val clock: ConnectivityChecker,
        val eventBus: ItemSink
) : DocumentStore {

    override fun saveDocument(externalId: Long, data: ByteArray?, contentType: String): Completable {
        // Null data skips the upload and falls through the elvis to an error Completable, so
        // result is never null and the !! cannot throw.
        val result: Completable? = data?.let {
            encoder.uploadAttachment(contentType, it)
                    .doOnComplete(UploadTask(this, externalId, it, contentType, 1))
        } ?: Completable.error(Throwable("Tried to save null document"))

        return result!!
    }

    override fun saveDocumentInBackground(externalId: Long, data: ByteArray?, contentType: String) {
        val task = UploadTask(this, externalId, data, contentType, 0)

        // onErrorComplete swallows any failure of the task, and the Disposable is discarded, so
        // the caller learns nothing of the outcome.
        Completable.fromAction(task).onErrorComplete()
                .subscribeOn(scheduler.io2())
                .subscribe()
    }

}
