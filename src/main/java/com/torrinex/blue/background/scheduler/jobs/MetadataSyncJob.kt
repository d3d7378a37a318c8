package com.torrinex.blue.background.scheduler.jobs

import android.app.job.JobParameters
import android.text.TextUtils
import app.analytics.EventSink
import app.analytics.UiEvent
import app.auth4.MetadataSyncManager
import deferred.DeferredItem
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
import reactive.Item
import results.ResultCallback
import schedulers.SchedulerProvider
import app.session.AccessTokenProvider
import background.sync.MetadataSyncObserver
import sync.SyncJob
import upload.SendDocumentResult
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
    lateinit var documentRepository: SourceResolver

    @Inject
    lateinit var syncStatusUseCase: AccountSync

    @Inject
    lateinit var mIntegrationManager: IntegrationDataManager

    @Inject
    lateinit var mFileFileManager: FileStorage

    @Inject
    lateinit var mSchedulerProvider: SchedulerProvider

    var isSyncFinished = false
    private val syncedIds = ArrayList<Int>()

    /**
     * Returns true only when sending continues on a background thread. Returning false tells the
     * system there is no work.
     */
    override fun onStartJob(jobParameters: JobParameters): Boolean {
        // Without a token for the selected integration nothing is sent and the job counts as
        // finished.
        if (!TextUtils.isEmpty(mGetTokenUseCase.getToken(mIntegrationManager.getSelectedId()))) {
            val documents = mGetNotSyncedMetadataUseCase.metadataRepository.getNotSyncedMetadata(
                mGetNotSyncedMetadataUseCase.userRepository.getUserId(),
                mGetNotSyncedMetadataUseCase.companyRepository.getCompanyId()
            )
            return if (documents.isEmpty()) {
                isSyncFinished = true
                false
            } else {
                // Sends the documents one after another and waits until every one has been handled
                val item: Item = DeferredItem {
                    // One count per document. Each send counts down once on success or error, so 3
                    // documents release the wait after 3 results.
                    val countDownLatch = CountDownLatch(documents.size)
                    // Every document in this run shares one batch id.
                    sendDocumentsFrom(documents, 0, countDownLatch, IdGenerator.generateId())
                    countDownLatch.await()
                }
                item
                    .subscribeOn(mSchedulerProvider.io2())
                    .subscribe(MetadataSyncObserver(this, jobParameters))
                true
            }
        }
        isSyncFinished = true
        return false
    }

    /**
     * Returning true asks the system to reschedule a job stopped before it finished.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        return !isSyncFinished
    }

    /**
     * Sends documents[index]. The next one starts only from this one's callback, so one request is
     * in flight at a time. The chain stops when the latch reaches zero after the last index.
     */
    private fun sendDocumentsFrom(documents: List<InvoiceData>, index: Int, countDownLatch: CountDownLatch, batchId: String) {
        val document = documents[index]
        // A missing external id is generated and saved locally before sending, so a later run
        // reuses it.
        if (TextUtils.isEmpty(document.externalId)) {
            val externalId = IdGenerator.generateId()
            document.externalId = externalId
            document.let {
                mUpdateMetadataInLocalDbUseCase.metadataRepository.updateMetadata(
                    it,
                    mUpdateMetadataInLocalDbUseCase.userRepository.getUserId(),
                    mUpdateMetadataInLocalDbUseCase.companyRepository.getCompanyId()
                )
            }
        }
        document.batchId = batchId
        mSendDocumentUseCase.metadataRepository.sendDocument(document).subscribe(object : ResultCallback<SendDocumentResult>() {
            override fun onError(exception: Throwable) {
                super.onError(exception)
                when (NetworkErrorMapper.toErrorCode(exception)) {
                    // Error code 16 marks the document synced, as on success. Other errors leave
                    // it for a later run.
                    16 -> markSynced(document)
                }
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

    /**
     * A documentId of 0 is ignored: nothing is recorded and the file is kept. Otherwise the id is
     * recorded and the local file deleted.
     */
    private fun markSynced(d: InvoiceData) {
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
