/*
 * Shows a PDF preview from one of two sources, chosen by the restore extras. A stored document is
 * looked up by database id and delivered to PdfBytesObserver on the main thread. A remote document
 * is downloaded on the io2 scheduler and handed to FileDownloadObserver. Both observers write
 * their outcome into the inherited state, and a case without a usable source falls back to
 * showPlaceholder.
 */
package app.document.preview

import android.os.Bundle
import app.common.UniqueEvent
import app.document2.BaseDocumentPresenter
import app.document2.DocumentState.DocumentLoaded
import app.document2.DocumentState.DocumentRetrieveErrorCode
import documentcache.DocumentCache
import com.torrinex.blue.domain.app.error.InternalAppError
import delivery.FormatLookup
import delivery.ReceiptBuilder
import document.source.DocumentRepository
import invoice.ContentType
import document.payload.DocumentPayload
import pdf.files.DocumentOpener
import pdf.files.FileStorage
import schedulers.SchedulerProvider

/**
 * The first four properties are public so the observers can reach them; FileDownloadObserver reads
 * fileManager to turn the downloaded file into bytes.
 */
internal class DocumentPreviewViewModel(
    val documentDownloader: DocumentOpener,
    val schedulerProvider: SchedulerProvider,
    val fileManager: FileStorage,
    val mGetDocumentFromLocalStorageUseCase: ReceiptBuilder,
    getPreviewImageUseCase: DocumentCache,
    getSavedDocumentUseCase: FormatLookup,
    documentDetailsBuilder: DocumentRepository
) : BaseDocumentPresenter(
        documentDetailsBuilder,
        getPreviewImageUseCase,
        getSavedDocumentUseCase
    ) {
    override fun onRestored(extras: Bundle?) {
        when {
            extras == null -> showPlaceholder()
            // A database id is checked before a photo id, and only ids above zero are loaded, so 0
            // or -1 shows the placeholder.
            extras.hasDatabaseId() -> {
                val assetId = extras.getDatabaseId()
                when {
                    assetId > 0 -> {
                        mGetDocumentFromLocalStorageUseCase(assetId)
                            .observeOn(schedulerProvider.mainThread())
                            .subscribe(PdfBytesObserver(this))
                    }
                    else -> showPlaceholder()
                }
            }
            // Downloads by photo id and passes Original_file.pdf as the file name when no file
            // name extra is given.
            extras.getString("EXTRA_PHOTO_ID") != null -> {
                val assetId = extras.getString("EXTRA_PHOTO_ID")
                val cloudId = extras.getString("EXTRA_ORIGINAL_FILE_NAME")
                when {
                    assetId == null ->
                        state.setValue(
                            UniqueEvent(
                                DocumentRetrieveErrorCode(
                                    InternalAppError.DOCUMENT_ID_NULL
                                        .code
                                )
                            )
                        )
                    else -> documentDownloader.openDocument(
                        documentId = assetId,
                        file = cloudId ?: "Original_file.pdf"
                    )
                        .subscribeOn(schedulerProvider.io2())
                        .observeOn(schedulerProvider.io2())
                        .subscribe(FileDownloadObserver(this))
                }
            }
            else -> showPlaceholder()
        }
    }

    override fun createDocument(): DocumentPayload? {
        // Returns null when there is no PDF entry or when its content type string matches no
        // ContentType value.
        return dispatcher.findFormat(ContentType.PDF.contentType)?.let { tempDocument ->
            ContentType.values().find { it.contentType == tempDocument.contentType }?.let { contentType ->
                DocumentPayload(tempDocument.document, contentType)
            }
        }
    }

    /**
     * Uses the stored PDF entry if there is one. Otherwise it publishes code 55.
     */
    fun showPlaceholder() {
        dispatcher.findFormat(ContentType.PDF.contentType)
            ?.apply {
                // apply returns the entry itself, so the error branch after ?: runs only when
                // findFormat returns null.
                state.setEvent(DocumentLoaded(document, ContentType.PDF))
            }
            ?: state.setEvent(DocumentRetrieveErrorCode(55))
    }
}
