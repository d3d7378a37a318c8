package app.bottomslide

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.torrinex.blue.expense.R

import app.document.DetailsViewModel
import app.update.UpdateEvent
import di.DependencyComponent
import invoice.InvoiceData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import invoice.ContentType

abstract class DocumentDetailsViewModel<T : InvoiceData>(
    documentDetailsDependencyProvider: DependencyComponent, savedStateHandle: SavedStateHandle
) : DetailsViewModel<T>(documentDetailsDependencyProvider.getSettingsRepository(), savedStateHandle) {

    private val documentActions = documentDetailsDependencyProvider.getAuthRepository()
    private val documentLinks = documentDetailsDependencyProvider.getSessionManager()
    private val featureFlags = documentDetailsDependencyProvider.getApiClient()
    val syncHelper = documentDetailsDependencyProvider.getReportRepository()
    private val dataProvider = documentDetailsDependencyProvider.getLocalStore()
    var state: UpdateEvent? = null

    /**
     * Open so subclasses can replace the title. The base version picks the sent title or the
     * new-expense title from isSent.
     */
    open val screenTitle: String
        get() {
            return if (isSent) {
                resourceProvider.getString(R.string.torrinex_blue_expense_title)
            } else {
                resourceProvider.getString(R.string.torrinex_blue_new_expense_title)
            }
        }

    val uiEvents = MutableLiveData<DocumentEvent>()

    /** The events the screen reacts to, under the name the screen observes them by. */
    val fragmentEvent: LiveData<DocumentEvent> get() = uiEvents

    /** The document the form edits. */
    val data: T get() = metadata

    /** The backend calls of a sent document (delete). */
    val api get() = documentLinks.api

    /**
     * Time stamp of the last file sync of this document (0: none yet); the smart-scan events of
     * that sync carry it.
     */
    var syncId: Long = 0
    override val title = ObservableField<String>()
    val draftVisibility = ObservableInt()
    val sendButtonTitle = ObservableField<String>()
    val removeButtonTitle = ObservableField(getString(R.string.torrinex_blue_remove_document_button_title))
    val attachVisibility = ObservableInt()
    val shareVisibility = ObservableInt()

    init {
        // 0 is View.VISIBLE. Otherwise INVISIBLE hides the draft control but still keeps its space
        // in the layout.
        draftVisibility.set(if (isSent || hasPaymentAmount()) 0 else View.INVISIBLE)
        sendButtonTitle.set(
            when (isSent) {
                true -> getString(R.string.torrinex_blue_update_document_button_title)
                false -> getString(R.string.torrinex_blue_send_document_button_title)
            }
        )
        attachVisibility.set(if(metadata.attachmentsEnabled) View.VISIBLE else View.GONE)
        // Shown for supported files, or for unsent drafts without an amount when the integration allows it
        shareVisibility.set(
            if (syncHelper.isSupportedFile(metadata.contentType, metadata.documentType, metadata.filePath)
                || featureFlags.isIntegrationEnabled(integrationProvider.getSelectedItem()) == true && !isSent && !hasPaymentAmount()
            ) View.VISIBLE else View.INVISIBLE)
    }

    fun requestClose() { uiEvents.value = DocumentEvent.Idle }

    /**
     * Success is emitted as soon as saveDocument returns, with no result checked. If the call
     * throws, no event is sent.
     */
    fun saveDocument() {
        documentActions.api.putMetadata(integrationProvider.getSelectedItem(), metadata)
        uiEvents.value = DocumentEvent.Success
    }

    fun requestDelete() { uiEvents.value = DocumentEvent.Failure }

    /**
     * Every event is stored and emits Loading first. Only UpdateFinished goes on to the subclass
     * handler.
     */
    fun updateState(state: UpdateEvent) {
        this.state = state
        uiEvents.value = DocumentEvent.Loading
        when (state) {
            is UpdateEvent.UpdateFinished -> handleSelectedOption(state)
            else -> {}
        }
    }

    abstract fun handleSelectedOption(state: UpdateEvent.UpdateFinished)

    /**
     * Does nothing for unsupported files. The current time becomes the sync id and is saved on
     * metadata before the started event goes out. A download starts only for a PDF with a non-null
     * path.
     */
    fun recordSync() {
        if (syncHelper.isSupportedFile(metadata.contentType, metadata.documentType, metadata.filePath)) {
            val syncId = System.currentTimeMillis()
            val state = UpdateEvent.UpdateStarted(syncId)
            this.syncId = syncId
            updateState(state)
            val path = metadata.filePath
            if (syncHelper.isPdfFile(metadata.contentType, metadata.documentType, path) && path != null) {
                syncHelper.downloadFile(syncId, path, metadata.contentType, metadata.originalFileName)
            }
            this.state = state
        }
    }

    /**
     * The sync helper is disposed before the base cleanup runs.
     */
    override fun onCleared() {
        syncHelper.dispose()
        super.onCleared()
    }

    /*
     * The form layouts' buttons, under the names their bindings call them by: the send button
     * (the layout's docSendBtn) starts the send like requestDelete, the remove button (docRemoveBtn)
     * the removal like requestClose, and the scan status, attach and camera buttons start the smart
     * scan of the document's file like recordSync.
     */
    fun onSaveClicked() = requestDelete()

    fun onCancelClicked() = requestClose()

    fun onSendClick() = requestDelete()

    fun onCancelClick() = requestClose()

    // The expense forms' save button removes and their submit button (it shows the send title) sends, as the SE/FI
    // form's binding calls requestClose/requestDelete for the same two buttons.
    fun onSaveClick() = requestClose()

    open fun onSubmitClick() = requestDelete()

    fun onSendDocument() = requestDelete()

    fun deleteDocument() = requestClose()

    fun onFirstActionClicked() = requestDelete()

    fun onSecondActionClicked() = requestClose()

    fun onScanStatusClicked() = recordSync()

    fun onScanStateClick() = recordSync()

    fun onAttachClicked() = recordSync()

    fun onReceiptClicked() = recordSync()

    fun onCameraClick() = recordSync()

    /**
     * Follows the smart-scan events of this document: those of its last file sync and those of
     * the upload started when it was captured or shared (keyed by its creation time).
     */
    fun subscribeToIntegrationUpdates() {
        addDisposable(dataProvider.items()
            .filter { it.timestamp == syncId || it.timestamp == metadata.date.time }
            .observeOn(getMainScheduler())
            .subscribe(::updateState))
    }

    /**
     * Reads the integration settings again: whether the selected integration is enabled decides
     * if the document can be shared.
     */
    fun getRemoteConfig() {
        shareVisibility.set(
            if (syncHelper.isSupportedFile(metadata.contentType, metadata.documentType, metadata.filePath)
                || featureFlags.isIntegrationEnabled(integrationProvider.getSelectedItem()) == true && !isSent && !hasPaymentAmount()
            ) View.VISIBLE else View.INVISIBLE)
    }

    /**
     * A document that can't be shown can't be scanned either: the scan status shows the failure.
     */
    fun notifyFileLoadError(@StringRes messageResId: Int) {
        updateState(UpdateEvent.UpdateError(syncId, messageResId))
    }
}

// InvoiceData's members under the names this screen uses (see quaveren/BasicMetadataConverter).
private val InvoiceData.attachmentsEnabled: Boolean get() = ContentType.isDocumentType(contentType)
private val InvoiceData.filePath: String? get() = status
private val InvoiceData.originalFileName: String? get() = language
