/*
 * Backs a document details screen: it seeds bindable fields from the shared InvoiceData in
 * metadata, lets text watchers write edits back into it, and in onUpdate either sends a new
 * document or re-creates a sent one. Results come back through DocumentCallbacks,
 * PdfUploadCallback and onUploadResult, which post DocumentState events to pendingState.
 * DetailsFragment observes those events and turns each into one of its abstract steps. The private
 * InvoiceData extensions at the end give the document's members the names this screen uses.
 */
package app.document

import android.text.Editable
import android.text.TextWatcher

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle

import app.analytics.UiEvent
import app.callbacks.Analytics
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import app.di2.AppComponent
import app.serverdata.NetworkErrorMapper
import input.AfterTextChangedWatcher as TextWatcherAdapter
import app.util.text.DetailsAdapter
import errors.ErrorMapper
import com.torrinex.blue.domain.app.error.InternalAppError
import com.torrinex.blue.expense.R
import adapter.holder.DisposableViewModel
import calvito.ByteHolder
import document.model.CreatedDocumentData
import document.model.DocumentType
import invoice.ContentType
import invoice.InvoiceData

import integration.data.IntegrationDataManager
import java.text.SimpleDateFormat

/**
 * The SavedStateHandle is read only in init, for the three screen extras.
 */
abstract class DetailsViewModel<T : InvoiceData>(metadataDependencyProvider: AppComponent, savedStateHandle: SavedStateHandle)
    : DisposableViewModel(metadataDependencyProvider.logger) {

    private val configHolder = metadataDependencyProvider.networkMonitor
    private val tokenHolder = metadataDependencyProvider.invoiceApi
    private val documentContext = metadataDependencyProvider.userApi
    private val voucherBuilder = metadataDependencyProvider.fileStore
    private val logHolder = metadataDependencyProvider.documentApi
    private val dateFormatter = metadataDependencyProvider.apiClient
    val analyticsTracker = metadataDependencyProvider.preferences

    /**
     * Fed by onDocumentChanged, onUploadResult and the upload callbacks, with each state wrapped
     * in a UniqueEvent; DetailsFragment observes it with its view lifecycle owner.
     */
    val pendingState = MutableUniqueEventLiveData<DocumentState>()

    /** The selected integration, read at each call. */
    val integrationProvider: IntegrationDataManager = metadataDependencyProvider.settings

    private val fileRepository: ByteHolder = metadataDependencyProvider.telemetry
    private val fileSaver = metadataDependencyProvider.settings
    val resourceProvider = metadataDependencyProvider.database
    /**
     * Fetched once at construction; init, the text watchers and the callbacks all read and write
     * this same object, so edits reach sendDocument and createDocument directly.
     */
    val metadata: T = metadataDependencyProvider.analytics.getMetadata()

    private val amountField = ObservableBoolean()
    private val titleField = ObservableField<String>()
    private val dateField = ObservableInt()
    private val dateFieldAlt = ObservableField<String>()

    /**
     * isSent decides in onUpdate between a first send and an update.
     */
    val isSent: Boolean
    val isShared: Boolean

    init {
        // An absent extra counts as already sent, so onUpdate then takes the update path; the
        // other two extras default to false.
        isSent = savedStateHandle.get<Boolean>("EXTRA_DOCUMENT_SENT") ?: true
        metadata.useTempDocument = savedStateHandle.get<Boolean>("EXTRA_USE_TEMP_DOCUMENT") ?: false
        isShared = savedStateHandle.get<Boolean>("EXTRA_SHARED_DOCUMENT") ?: false
        // Seeds the bindable fields from the document; only the date text and the type label have
        // refresh methods below.
        amountField.set(metadata.isConnected)
        titleField.set(metadata.title)
        dateField.set(documentTypeText)
        // Uses the default locale's date style, the same formatting that refreshDateField uses.
        val text = SimpleDateFormat.getDateInstance().format(metadata.date)
        if (text !== dateFieldAlt.get()) {
            dateFieldAlt.set(text)
        }
    }

    /**
     * As an inner class it writes straight into this view model's metadata on every edit;
     * createTextWatcher hands it out.
     */
    internal inner class NoteTextWatcher : TextWatcherAdapter(1) {

        override fun afterTextChanged(editable: Editable) {
            metadata.title = editable.toString()
        }

    }

    /** Writes the edited description into the document's Comment. */
    class DescriptionTextWatcher(private val viewModel: DetailsViewModel<*>) : TextWatcherAdapter(1) {

        /**
         * Makes the same write as NoteTextWatcher, but the view model is passed in, so no inner
         * instance is needed.
         */
        override fun afterTextChanged(editable: Editable) {
            viewModel.metadata.title = editable.toString()
        }
    }

    open val title: ObservableField<String>
        get() = titleField

    /**
     * Open so that a subclass can supply another watcher; the default writes the title.
     */
    open fun createTextWatcher(): TextWatcher {
        return NoteTextWatcher()
    }

    fun createDetailsAdapter(): DetailsAdapter {
        return DetailsAdapter()
    }

    val isAmountEntered: ObservableBoolean
        get() = amountField

    /**
     * True once the document's localId (its version) is above zero: version 2 gives true, and 0
     * gives false.
     */
    fun hasPaymentAmount(): Boolean {
            return metadata.localId > 0
        }

    /**
     * Error 55 gets the photo upload message; any other code goes to ErrorMapper with the flag set
     * to true, whereas the upload callbacks pass false.
     */
    open fun getErrorMessage(errorCode: Int): Int {
        return if (errorCode == 55) {
            R.string.torrinex_blue_upload_photo_fail_message
        } else {
            ErrorMapper.getMessageRes(errorCode, true)
        }
    }

    fun getString(res: Int): String {
        return resourceProvider.getString(res)
    }

    /**
     * The order of checks decides the text: an unlocked document always gets the
     * photo-is-connected label, even when verified; a locked one gets no text when temporary or
     * verified, and the not-verified label otherwise.
     */
    fun getPhotoStatusText(): String? {
        return when {
            !metadata.isConnected -> {
                getString(R.string.torrinex_blue_label_photo_is_connected)
            }
            metadata.useTempDocument || metadata.verified -> {
                null
            }
            else -> {
                getString(R.string.torrinex_blue_not_verified_document)
            }
        }
    }

    val date: ObservableInt
        get() {
            return dateField
        }

    /** The document date as the date boxes show it; refreshDateField keeps it in step. */
    val dateDisplayText: ObservableField<String>
        get() = dateFieldAlt

    /**
     * A null summary clears photoId.
     */
    open fun onDocumentChanged(summary: CreatedDocumentData?) {
        // The sent document keeps the id the backend gave it, so a later update or removal of it
        // reaches photosng/{id}.
        metadata.photoId = summary?.documentId
        // No save is scheduled while localId is zero; DocumentEmpty reaches DetailsFragment, which
        // maps it to onSaveDocument.
        scheduleSave(metadata.localId)
        pendingState.postValue(UniqueEvent(DocumentState.DocumentEmpty))
    }

    /**
     * Maps the numeric document type to a label resource; any value outside the seven listed
     * DocumentTypes gets the unknown-type label. It feeds the integer date field in init and in
     * refreshDateFieldText.
     */
    private val documentTypeText: Int
        get() {
            return when (val type = metadata.type) {
                DocumentType.INVOICE.value -> {
                    R.string.torrinex_blue_invoice
                }
                DocumentType.RECEIPT.value -> {
                    R.string.torrinex_blue_receipt
                }
                DocumentType.DOCUMENT.value -> {
                    R.string.torrinex_blue_document
                }
                DocumentType.CREDIT_NOTE.value -> {
                    R.string.torrinex_blue_label_type_credit_note
                }
                DocumentType.PAYMENT.value -> {
                    R.string.torrinex_blue_label_type_payment
                }
                DocumentType.REMINDER.value -> {
                    R.string.torrinex_blue_label_type_reminder
                }
                DocumentType.OTHER.value -> {
                    R.string.torrinex_blue_label_type_other
                }
                else -> {
                    R.string.torrinex_blue_document_type_unknown
                }
            }
        }

    /**
     * Without held bytes nothing is stored, and the failure carries DOCUMENT_FILE_NULL's code.
     * With bytes, a result that NetworkErrorMapper marks for retry first records the retry flag,
     * saves, settles the file name and stores the bytes locally. Either way
     * DocumentSendFailed(result) is posted, which DetailsFragment hands to onRetrySendMessage.
     */
    open fun onUploadResult(result: Int) {
        val bytes = fileRepository.getBytes()
        if (bytes == null) {
            pendingState.postValue(UniqueEvent(DocumentState.DocumentSendFailed(InternalAppError.DOCUMENT_FILE_NULL.code)))
        } else {
            if (NetworkErrorMapper.shouldRetry(result)) {
                if(NetworkErrorMapper.shouldRetry(result)) {
                    // Code 55 marks the document as not retryable; any other retryable code marks
                    // it retryable.
                    metadata.retryable = result != 55
                    scheduleSave(metadata.localId)
                    // The file name is set on metadata before storeDocument receives it, so the
                    // stored copy carries that name.
                    ensureFileName()
                    storeDocument(metadata, bytes)
                }
                pendingState.postValue(UniqueEvent(DocumentState.DocumentSendFailed(result)))
            } else {
                pendingState.postValue(UniqueEvent(DocumentState.DocumentSendFailed(result)))
            }
        }
    }

    /**
     * Call after metadata.date changes; the text is rebuilt with the same format that init uses.
     */
    fun refreshDateField() {
        val dateField = dateFieldAlt
        val text = SimpleDateFormat.getDateInstance().format(metadata.date)
        if (text !== dateField.get()) {
            dateField.set(text)
        }
    }

    /**
     * Call after the document type changes, to reload its label resource into date.
     */
    fun refreshDateFieldText() {
        this.dateField.set(documentTypeText)
    }

    /**
     * The guard checks the document's own localId; when that is zero, nothing is created. The
     * subscription from createVisitor is registered with addDisposable.
     */
    fun scheduleSave(localId: Long) {
        if (metadata.localId != 0L) {
            val subscriber = voucherBuilder.createVisitor(localId)
            addDisposable(subscriber)
        }
    }

    private fun storeDocument(metadata: InvoiceData, document: ByteArray) {
        // A failed save is not reported on its own; the caller posts DocumentSendFailed either way.
        documentContext.saveDocument(metadata, document).subscribe({ }, { })
    }

    /**
     * processState runs on every call, before the branch. An unsent document logs a
     * NewDocumentSending event, attaches the held bytes and goes to sendDocument with
     * DocumentCallbacks. A sent one goes through createDocument with PdfUploadCallback, whose
     * success posts DocumentReady.
     */
    open fun onUpdate() {
        val type = metadata.type
        val subscriber = configHolder.processState(type)
        addDisposable(subscriber)
        if (!isSent) {
            analyticsTracker.handleEvent(UiEvent.NewDocumentSending(metadata.contentType))
            metadata.bytes = fileRepository.getBytes()
            tokenHolder.sendDocument(metadata)
                    .subscribe(DocumentCallbacks(this))
        } else {
            Analytics.track("click_update_document_button", analyticsTracker)
            logHolder.createDocument(metadata)
                    .subscribe(PdfUploadCallback(this))
        }
    }

    /**
     * Applies only to content types that contain the APPLICATION_ANY type; the original file name
     * (kept in language) is used, with a fixed PDF name as the fallback when it is null.
     */
    fun ensureFileName() {
        if (metadata.contentType.contains(ContentType.APPLICATION_ANY.contentType)) {
            metadata.fileName = metadata.originalFileName ?: "Scanner_local_file.pdf"
        }
    }

    /**
     * Keeps the bytes of the shown document, which a first send attaches.
     */
    fun setBitmapOfFile(bytes: ByteArray?) {
        // onUpdate and onUploadResult read the bytes back from this same holder.
        fileRepository.setBytes(bytes)
    }

}

// InvoiceData's members under the names this screen uses (see quaveren/BasicMetadataConverter): the note is
// the document's Comment (member id; comment is its KID), the photo id its PhotoId (customer).
private var InvoiceData.title: String?
    get() = id
    set(value) {
        id = value
    }
private var InvoiceData.photoId: String?
    get() = customer
    set(value) {
        customer = value
    }
/**
 * isConnected reads the locked flag, localId the version widened to Long and type the
 * documentType; retryable is kept in copy, and originalFileName in language.
 */
private val InvoiceData.isConnected: Boolean get() = locked
private val InvoiceData.localId: Long get() = version.toLong()
private val InvoiceData.type: Int get() = documentType
private var InvoiceData.retryable: Boolean
    get() = copy
    set(value) {
        copy = value
    }
private val InvoiceData.originalFileName: String? get() = language
