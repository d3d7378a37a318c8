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

abstract class DocumentDetailsViewModel<T : InvoiceData>(
    documentDetailsDependencyProvider: DependencyComponent, savedStateHandle: SavedStateHandle
) : DetailsViewModel<T>(documentDetailsDependencyProvider.settingsRepository, savedStateHandle) {

    private val documentActions = documentDetailsDependencyProvider.authRepository
    private val documentLinks = documentDetailsDependencyProvider.sessionManager
    private val featureFlags = documentDetailsDependencyProvider.apiClient
    private val syncHelper = documentDetailsDependencyProvider.reportRepository
    private val dataProvider = documentDetailsDependencyProvider.localStore
    private var state: UpdateEvent? = null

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
    val title = ObservableField<String>()
    val draftVisibility = ObservableInt()
    val sendButtonTitle = ObservableField<String>()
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
            if (syncHelper.isSupportedFile(metadata.fileName, metadata.contentType, metadata.filePath)
                || featureFlags.isIntegrationEnabled(integrationProvider.currentIntegration()) && !isSent && !hasPaymentAmount()
            ) View.VISIBLE else View.INVISIBLE)
    }

    fun requestClose() = uiEvents.l(DocumentEvent.Idle)

    /**
     * Success is emitted as soon as saveDocument returns, with no result checked. If the call
     * throws, no event is sent.
     */
    fun saveDocument() {
        documentActions.api.saveDocument(integrationProvider.currentIntegration(), metadata)
        uiEvents.l(DocumentEvent.Success)
    }

    fun requestDelete() = uiEvents.l(DocumentEvent.Failure)

    /**
     * Every event is stored and emits Loading first. Only UpdateFinished goes on to the subclass
     * handler.
     */
    fun updateState(state: UpdateEvent) {
        this.state = state
        uiEvents.l(DocumentEvent.Loading)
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
        if (syncHelper.isSupportedFile(metadata.fileName, metadata.contentType, metadata.filePath)) {
            val syncId = System.currentTimeMillis()
            val state = UpdateEvent.UpdateStarted(syncId)
            metadata.syncId = syncId
            updateState(state)
            val path = metadata.filePath
            if (syncHelper.isPdfFile(metadata.fileName, metadata.contentType, path) && path != null) {
                syncHelper.downloadFile(syncId, path, metadata.fileName, metadata.attachmentId)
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
}
