package com.torrinex.blue.metadata.content.alredex.main

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.bottomslide.DocumentDetailsViewModel
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import app.di.AppServices
import app.document.DocumentState
import app.session.SyncSettings
import app.state2.PreferencesHolder
import app.update.UpdateEvent
import eldavel.AlreDexEvent
import com.torrinex.blue.domain.app.error.InternalAppError
import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import document.model.CreatedDocumentData
import document.model.DocumentType
import download.DeliveryStatus
import errors.ErrorMapper
import invoice.InvoiceData
import login.session.CompanyStore
import login.session.IntegrationStore
import totals.DocumentTotals as Totals
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import calvito.ByteHolder

open class AlreDexMetadataViewModel(
    appServices: AppServices,
    savedStateHandle: SavedStateHandle
) : DocumentDetailsViewModel<InvoiceData>(
    appServices.network,
    savedStateHandle
) {

    val currencyRepository: IntegrationStore = appServices.clock
    val rateRepository: CompanyStore = appServices.store
    val vatRepository: PreferencesHolder = appServices.cache
    val accountRepository: SyncSettings = appServices.config
    val currencies = ArrayList<CurrencyIso4217>()
    val events = MutableUniqueEventLiveData<AlreDexEvent>()

    /** The document's InvoiceData under the name the form's watchers, observers and screens use. */
    val invoiceData: InvoiceData
        get() = metadata

    /** True while the document has no server id, i.e. it was never uploaded. */
    val documentIdEmpty = ObservableBoolean()

    /** Whether the form can be edited (read by the simple form's binding). */
    val editable = ObservableBoolean(true)

    /** The bytes of the shown document and the local store they are kept in before sending. */
    private val fileStorage: ByteHolder = appServices.network.getSettingsRepository().telemetry
    private val documentStore = appServices.network.getSettingsRepository().userApi

    /** The document states the screen observes, under the name this form posts them by. */
    val documentEvents get() = pendingState

    val codeText = ObservableField<String>()
    val nameText = ObservableField<String>()
    val currencyText = ObservableField<String>()
    val invoiceDateText = ObservableField<String>()
    val amountText = ObservableField<String>()
    val dueDateText = ObservableField<String>()
    val statusText = ObservableField<String>()
    val metadataDateText = ObservableField<String?>()

    init {
        codeText.set(metadata.code)
        nameText.set(metadata.invoiceNumber)
        currencyText.set(resolveCurrency())
        invoiceDateText.set(formatInvoiceDate())
        amountText.set(formatAmount())
        dueDateText.set(metadata.modifiedDate?.run {
            SimpleDateFormat.getDateInstance().format(this)
        })
        statusText.set(metadata.status)
        metadataDateText.set(SimpleDateFormat.getDateInstance().format(metadata.date))

        // This is true for both a null and an empty document id.
        documentIdEmpty.set(TextUtils.isEmpty(metadata.documentId))
        editable.set(!isReadOnly())
    }

    /**
     * The default argument reads the document type at call time.
     */
    fun isInvoiceType(type: Int = metadata.documentType) =
        type == DocumentType.INVOICE.value || type == DocumentType.CREDIT_NOTE.value

    /** Whether the document is an invoice or credit note, under the property name some forms read. */
    val isInvoiceOrCreditNote: Boolean
        @JvmName("invoiceOrCreditNote") get() = isInvoiceOrCreditNote()

    fun isInvoiceOrCreditNote() =
        metadata.documentType == DocumentType.INVOICE.value ||
                metadata.documentType == DocumentType.CREDIT_NOTE.value

    fun formatInvoiceDate() =
        metadata.invoiceDate?.run {
            SimpleDateFormat.getDateInstance().format(this)
        }

    fun formatAmount(): String? =
        metadata.amount?.let { String.format(Locale.getDefault(), "%,.2f", it) }

    /**
     * The stored currency is kept only if it matches a loaded code, ignoring case. Otherwise the
     * alias picks the first currency listing it, and that code is stored. If neither matches, the
     * currency is cleared to null. While the list is still empty, as it is during init, the stored
     * currency is kept.
     */
    fun resolveCurrency(): String? {
        metadata.currency?.let {
            if (currencies.any { currency -> currency.code.equals(it, true) }) {
                return metadata.currency
            }
        }
        metadata.currencyAlias?.let { alias ->
            currencies.firstOrNull { currency -> currency.aliases.any { it.equals(alias, true) } }
                ?.run {
                    metadata.currency = code
                    return code
                }
        }
        if (currencies.isNotEmpty()) metadata.currency = null
        return metadata.currency
    }

    /**
     * Credit notes are kept negative and invoices positive, e.g. a credit note of 120.0 becomes
     * -120.0. Zero, null and other document types are left unchanged.
     */
    fun normalizeAmountSign() {
        val amount = metadata.amount ?: return

        if (metadata.documentType == DocumentType.CREDIT_NOTE.value && amount > 0) {
            setAmount(amount * -1)
        } else if (metadata.documentType == DocumentType.INVOICE.value && amount < 0) {
            setAmount(amount * -1)
        }
    }

    fun setInvoiceDate(date: Date?) {
        metadata.invoiceDate = date
        invoiceDateText.set(formatInvoiceDate())
    }

    fun setAmount(amount: Double?) {
        metadata.amount = amount
        amountText.set(formatAmount())
    }

    fun setDueDate(date: Date?) {
        metadata.modifiedDate = date
        dueDateText.set(date?.run {
            SimpleDateFormat.getDateInstance().format(this)
        })
    }

    fun setMetadataDate(date: Date){
        metadata.date = date
        metadataDateText.set(SimpleDateFormat.getDateInstance().format(metadata.date))

    }

    /**
     * This fills the code only when none is set, so a code already entered is never replaced.
     */
    open fun applyDescription(totals: Totals?) {
        totals?.description?.let {
            if (metadata.code == null) {
                metadata.code = it
                codeText.set(it)
            }
        }
    }

    override fun getErrorMessage(statusCode: Int) = ErrorMapper.getMessageRes(statusCode, false)

    /**
     * The document is marked pending before storing. When no file bytes are held, nothing is
     * stored and a DOCUMENT_FILE_NULL send failure is posted instead.
     */
    override fun onDocumentChanged(document: CreatedDocumentData?) {
        metadata.documentId = document?.documentId
        metadata.deliveryStatus = DeliveryStatus.PENDING.value
        updateFileNameIfEmpty()
        fileStorage.bytes?.run {
            storeDocument(metadata, this)
            documentEvents.postValue(UniqueEvent(DocumentState.DocumentEmpty))
        } ?: onUploadResult(InternalAppError.DOCUMENT_FILE_NULL.code)
    }

    /**
     * Without file bytes, the given status code is replaced by DOCUMENT_FILE_NULL.
     */
    override fun onUploadResult(statusCode: Int) {
        if (fileStorage.bytes != null) {
            documentEvents.postValue(
                UniqueEvent(DocumentState.DocumentSendFailed(statusCode))
            )
        } else {
            documentEvents.postValue(
                UniqueEvent(DocumentState.DocumentSendFailed(InternalAppError.DOCUMENT_FILE_NULL.code))
            )
        }
    }

    /**
     * Most fields are filled from the scan result only while still empty. smartScanResultUrl is
     * always overwritten.
     */
    override fun handleSelectedOption(status: UpdateEvent.UpdateFinished) {
        val document = status.result
        applyDescription(document.metadata.totals)

        var invoiceDate = document.metadata.dueDate
        var dueDate = document.metadata.issueDate

        // With no invoice date set, the scanned invoice date is used, falling back to the due
        // date. The document date moves only when a scanned invoice date exists. Each change emits
        // its own event.
        if(metadata.invoiceDate == null) {
            if(invoiceDate!=null) {
                setInvoiceDate(invoiceDate)
                events.setEvent(AlreDexEvent.InvoiceDateUpdate(invoiceDate))
            } else if(dueDate!=null){
                setInvoiceDate(dueDate)
                events.setEvent(AlreDexEvent.InvoiceDateUpdate(dueDate))
            }
            if (invoiceDate != null) {
                setMetadataDate(invoiceDate)
                events.setEvent(AlreDexEvent.DocumentDateUpdate(invoiceDate))
            }
        }

        document.metadata.issueDate?.let {
            if(metadata.modifiedDate == null) {
                setDueDate(it)
                events.setEvent(AlreDexEvent.DueDateUpdate(it))
            }
        }
        document.metadata.confidence?.let {
            if(metadata.amount == null) {
                metadata.amount = it
                amountText.set(formatAmount())
            }
        }
        document.metadata.documentId?.let {
            metadata.currency = it
            currencyText.set(resolveCurrency())
        }
        document.metadata.invoiceNumber?.let {
            if(metadata.invoiceNumber == null) {
                metadata.invoiceNumber = it
                nameText.set(it)
            }
        }
        metadata.smartScanResultUrl = document.smartScanResultUrl
    }

    fun emitCancel() {
        events.setValue(UniqueEvent(AlreDexEvent.Reset))
    }

    fun emitSubmit() {
        events.setValue(UniqueEvent(AlreDexEvent.Submit))
    }

    fun emitDeleteRequest() {
        events.setValue(UniqueEvent(AlreDexEvent.Save))
    }

    fun emitTypeChanged() {
        events.setValue(UniqueEvent(AlreDexEvent.TypeClick(metadata.documentType)))
    }

    companion object {
        @JvmStatic
        fun updateCurrencies(model: AlreDexMetadataViewModel, list: List<CurrencyIso4217>) {
            if (list.isNotEmpty()) {
                model.currencies.clear()
                model.currencies.addAll(list)
            }
            model.currencyText.set(model.resolveCurrency())
        }
    }

    /**
     * The sign is normalized only when the field loses focus, and then the text is reformatted.
     */
    fun onAmountFocusChanged(hasFocus: Boolean){
        if (!hasFocus) {
            normalizeAmountSign()
            amountText.set(formatAmount())
        }
    }

    /** Invoices and credit notes are filled in full and submitted; other documents need a comment. */
    fun isSubmitMode() = isInvoiceType()

    /** A document that was uploaded (it has a server id) is shown, not edited. */
    fun isReadOnly() = !documentIdEmpty.get()

    /** Shows the values that depend on the document type again (the type label). */
    fun refreshState() {
        refreshDateFieldText()
        editable.set(!isReadOnly())
    }

    fun updateCurrencies(list: List<CurrencyIso4217>) = updateCurrencies(this, list)

    fun emitSave() = emitSubmit()

    fun emitPickDate() {
        events.setValue(UniqueEvent(AlreDexEvent.PickDate))
    }

    fun updateFileNameIfEmpty() = ensureFileName()

    /** Keeps the document with its bytes in the local store. */
    private fun storeDocument(metadata: InvoiceData, bytes: ByteArray) {
        documentStore.saveDocument(metadata, bytes).subscribe({ }, { })
    }

    /*
     * The form's values and actions under the names its data-binding layouts use. The frame of each
     * country's form shows the send button's title, the document type label, the draft state, the
     * smart-scan status and whether the form can be edited; its type box (the document type label)
     * opens the type picker, its buttons send and remove the document. The detailed (invoice)
     * view's boxes show what their watchers write; its fields open the invoice date picker, the due
     * date picker and the currency screen.
     */
    @JvmField val formVisibility = ObservableInt(View.VISIBLE)
    @JvmField val actionVisibility: ObservableInt = formVisibility
    @JvmField val extraOverlayVisibility: ObservableInt = formVisibility
    @JvmField val sendVisibility: ObservableInt = formVisibility
    @JvmField val contentVisibility: ObservableInt = formVisibility
    @JvmField val secondaryLabel: ObservableField<String> = sendButtonTitle
    @JvmField val extraHeader: ObservableField<String> = removeButtonTitle
    @JvmField val buttonText: ObservableField<String> = sendButtonTitle
    @JvmField val secondaryText: ObservableField<String> = sendButtonTitle
    @JvmField val summaryResId: ObservableInt = date
    @JvmField val extraIndicatorLabel: ObservableInt = date
    @JvmField val titleRes: ObservableInt = date
    @JvmField val boxTextResId: ObservableInt = date
    @JvmField val statusVisibility: ObservableInt = draftVisibility
    @JvmField val extraLayoutVisibility: ObservableInt = draftVisibility
    @JvmField val bottomRowVisibility: ObservableInt = draftVisibility
    @JvmField val bottomVisibility: ObservableInt = shareVisibility
    @JvmField val extraIndicatorVisibility: ObservableInt = shareVisibility
    @JvmField val progressVisibility: ObservableInt = shareVisibility
    @JvmField val smartScanVisibility: ObservableInt = shareVisibility
    @JvmField val submitEnabled: ObservableBoolean = editable
    @JvmField val isSendEnabled: ObservableBoolean = editable
    @JvmField val sendEnabled: ObservableBoolean = editable
    @JvmField val boxEnabled: ObservableBoolean = editable
    @JvmField val editing: ObservableBoolean = editable
    /** The due date box (the due date picker sets it). */
    @JvmField val owner: ObservableField<String> = dueDateText
    @JvmField val accountTitle: ObservableField<String> = currencyText
    @JvmField val vatCode: ObservableField<String> = invoiceDateText
    @JvmField val amountTitle: ObservableField<String> = amountText
    /** The supplier box (CodeTextWatcher writes the code). */
    @JvmField val status: ObservableField<String> = codeText
    /** The bank account number row (DescriptionTextWatcher writes vatCode, sent as BankAccountNumber). */
    val bankAccountText = ObservableField<String>(metadata.vatCode)

    /** The reference number box, mirrored by the status text (ReferenceNumberWatcher). */
    fun getAmount(): ObservableField<String> = statusText

    fun getDueDate(): ObservableField<String> = bankAccountText

    fun getDescription(): String? = invoiceData.description

    fun toSwitcher() = emitTypeChanged()
    fun onSecondaryClick() = requestDelete()
    /** The default form's submit button is its remove button; its send-labelled secondary button sends. */
    override fun onSubmitClick() = requestClose()
    fun showFullDetailedTemplate() = requestDelete()
    fun onDetailsClick() = emitTypeChanged()
    fun onSendClicked() = emitTypeChanged()
    fun clearInput() = emitTypeChanged()
    fun onSmartScanClick() = requestClose()
    fun showCameraUI() = requestClose()

    fun onEditClicked() = emitSubmit()
    fun onPosClicked() = emitSubmit()
    fun onRemoveClicked() = emitCancel()
    fun onRightLayoutClicked() = emitCancel()
    fun onTypeClicked() = emitTypeChanged()
    // The Norwegian form's boxes beside the invoice date (emitSave): the due date and the currency.
    open fun onSearchClicked() = emitDeleteRequest()
    open fun onAddressClicked() = emitCancel()
    fun onFocusChanged(hasFocus: Boolean) = onAmountFocusChanged(hasFocus)
    fun onDateFocusChanged(hasFocus: Boolean) = onAmountFocusChanged(hasFocus)
}
