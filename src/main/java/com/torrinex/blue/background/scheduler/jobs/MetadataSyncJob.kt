/*
 * Uploads locally stored documents that are not yet synced, as a scheduled background job.
 * onStartJob goes on only when the selected integration has a token and at least one document is
 * pending. It then runs a Completable on io2 that sends the documents one at a time and blocks on
 * a latch until each has answered; a MetadataSyncObserver gets this job and its parameters. A
 * successful send, or an error mapped to code 16, records the document id and deletes its file.
 * isSyncFinished decides what onStopJob returns.
 */
package com.torrinex.blue.background.scheduler.jobs

import android.app.job.JobParameters
import android.text.TextUtils
import app.analytics.EventSink
import app.analytics.UiEvent
import app.auth4.MetadataSyncManager
import delivery.AccountSync
import delivery.OrderBuilder
import delivery.ReportBuilder
import delivery.SourceResolver
import delivery.TokenHolder
import app.serverdata.NetworkErrorMapper
import pdf.files.FileStorage
import app.ids.IdGenerator
import integration.data.IntegrationDataManager
import invoice.InvoiceData
import io.reactivex.rxjava3.core.Completable
import callback.ResultCallback
import schedulers.SchedulerProvider
import app.session.AccessTokenProvider
import background.sync.MetadataSyncObserver
import sync.SyncJob
import document.model.CreatedDocumentData as SendDocumentResult
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

class MetadataSyncJob : SyncJob() {

    @Inject
    lateinit var logger: EventSink

    @Inject
    lateinit var mSendDocumentUseCase: TokenHolder

    @Inject
    lateinit var mGetNotSyncedMetadataUseCase: OrderBuilder

    @Inject
    lateinit var mGetTokenUseCase: MetadataSyncManager

    @Inject
    lateinit var metadataRepository: AccessTokenProvider

    @Inject
    lateinit var mUpdateMetadataInLocalDbUseCase: ReportBuilder

    @Inject
    lateinit var downloadMetadataInBackgroundUc: SourceResolver

    @Inject
    lateinit var mRemoveAlreadySyncedMetadataUseCase: AccountSync

    @Inject
    lateinit var mIntegrationManager: IntegrationDataManager

    @Inject
    lateinit var mFileFileManager: FileStorage

    @Inject
    lateinit var mSchedulerProvider: SchedulerProvider

    /**
     * Set true only on the paths that start no work; the upload path leaves it false in this
     * class.
     */
    var isSyncFinished = false
    /**
     * Local ids of documents sent or treated as sent; a document whose id is 0 is never added.
     */
    val syncedIds = ArrayList<Int>()

    override fun onStartJob(jobParameters: JobParameters): Boolean {
        // An empty or null token skips the sync: the job is marked finished and false reports no
        // pending work.
        if (!TextUtils.isEmpty(mGetTokenUseCase.getToken(mIntegrationManager.getSelectedId()))) {
            val documents = mGetNotSyncedMetadataUseCase.getNotSyncedMetadata()
            return if (documents.isEmpty()) {
                isSyncFinished = true
                false
            } else {
                // Sends the documents one after another and waits until every one has been handled
                val item: Completable = Completable.fromAction {
                    // The count equals the number of documents. With 3 documents it starts at 3,
                    // each send result counts down once, and await returns after the third.
                    val countDownLatch = CountDownLatch(documents.size)
                    // Starts at index 0 with one batch id shared by every document in this run.
                    sendDocumentsFrom(documents, 0, countDownLatch, IdGenerator.generateId())
                    countDownLatch.await()
                }
                item
                    .subscribeOn(mSchedulerProvider.io2())
                    .subscribe(MetadataSyncObserver(this, jobParameters))
                // true tells the scheduler the job is still running on another thread.
                true
            }
        }
        isSyncFinished = true
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        return !isSyncFinished
    }

    /**
     * The next document is sent from the callback of the previous one, so only one send is in
     * flight at a time. Recursion stops once the latch reaches 0, which with n documents happens
     * after index n - 1, so the index never passes the end.
     */
    private fun sendDocumentsFrom(documents: List<InvoiceData>, index: Int, countDownLatch: CountDownLatch, batchId: String) {
        val document = documents[index]
        // A document without an external id gets a new one, written back through updateMetadata
        // before the send.
        if (TextUtils.isEmpty(document.externalId)) {
            val externalId = IdGenerator.generateId()
            document.externalId = externalId
            mUpdateMetadataInLocalDbUseCase.updateMetadata(document)
        }
        document.batchId = batchId
        mSendDocumentUseCase.sendDocument(document).subscribe(object : ResultCallback<SendDocumentResult>() {
            override fun onSubscribe(d: Disposable) {}

            override fun onError(exception: Throwable) {
                super.onError(exception)
                // Only code 16 marks the document synced; any other error keeps its id out of
                // syncedIds and its file on disk.
                when (NetworkErrorMapper.toErrorCode(exception)) {
                    16 -> markSynced(document)
                }
                // Errors count down too; otherwise await would never return and the job would
                // hang.
                countDownLatch.countDown()
                if (countDownLatch.count > 0) {
                    sendDocumentsFrom(documents, index + 1, countDownLatch, batchId)
                }
            }

            override fun onSuccess(data: SendDocumentResult) {
                markSynced(document)
                logger.handleEvent(UiEvent.DocumentSent(document))
                countDownLatch.countDown()
                if (countDownLatch.count > 0) {
                    sendDocumentsFrom(documents, index + 1, countDownLatch, batchId)
                }
            }
        })
    }

    private fun markSynced(d: InvoiceData) {
        // An id of 0 records nothing and keeps the file.
        if (d.documentId == 0) {
            return
        }
        syncedIds.add(d.documentId)
        mFileFileManager.deleteFile(d.filePath)
    }

    companion object {
        private const val INITIAL_ZERO = 0
    }
}

/*
 * The stored document's parts under the names this job uses: the generated upload id, the local
 * row id and the local file path.
 */
private var InvoiceData.externalId
    get() = reference
    set(value) { reference = value }
private val InvoiceData.documentId get() = version
private val InvoiceData.filePath get() = status
