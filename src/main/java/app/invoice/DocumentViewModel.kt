/*
 * Backs an expense document form with data binding: it reads and writes the edited InvoiceData
 * (metadata from the base class) through the private extension properties at the end, and mirrors
 * those values into Observable fields the layouts bind to. Text watchers push typed text into the
 * document. Focus and click handlers reformat amounts or post ExpenseFormEvent values on events
 * for the screen to act on. handleSelectedOption merges a finished scan result, mostly into fields
 * still empty. The init block fills every observable once; refreshFields, updateDocumentState and
 * setDocumentType later recompute only subsets of them.
 */
package app.invoice

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import app.bottomslide.DocumentDetailsViewModel
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import app.dependencies.Dependencies
import app.remoteconfig.RemoteConfigController
import app.remoteconfig.RemoteConfigKey
import app.update.UpdateEvent
import com.torrinex.blue.analyses.QrScanData
import com.torrinex.blue.expense.R
import document.model.DocumentType
import paymentmethod.PaymentMethod
import qrscan.QrScanner
import textwatcher.SimpleTextWatcher
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.lifecycle.SavedStateHandle
import invoice.ContentType
import invoice.InvoiceData

/**
 * refreshFields is open, so subclasses can refresh their own fields from the same call that
 * initialize and the screen make.
 */
abstract class DocumentViewModel(
        dependencies: Dependencies, savedStateHandle: SavedStateHandle
) : DocumentDetailsViewModel<InvoiceData>(dependencies.getApiService()!!, savedStateHandle), MetadataViewModel {
    val userSession: QrScanner = dependencies.getStorage()!!
    /**
     * Read only by shouldEnablePayment, where a scan of tp 3 carrying an idt switches payment
     * editing off; nothing in this class assigns it.
     */
    var qrScanData: QrScanData? = null
    val featureToggles: RemoteConfigController = dependencies.getSessionStore()!!
    /**
     * Every emit method and handleSelectedOption post here, so the screen has one stream to
     * observe for pickers, dialog dismissal and date updates.
     */
    val events = MutableUniqueEventLiveData<ExpenseFormEvent>()

    /** The edited document, under the names the form's helpers read it by. */
    val invoiceData: InvoiceData get() = metadata
    val invoice: InvoiceData get() = metadata
    val draft: InvoiceData get() = metadata

    /** The amount in a foreign currency; the document has no field for it, so the form keeps it. */
    private var foreignAmountValue: Double? = null
    /**
     * An extension so the foreign amount reads like a document field, but the value lives in
     * foreignAmountValue on this view model and is never written into the InvoiceData.
     */
    private var InvoiceData.foreignAmount: Double?
        get() = foreignAmountValue
        set(value) {
            foreignAmountValue = value
        }

    /**
     * These raw texts are set only by handleSelectedOption, with the scanned value, alongside the
     * formatted display fields below.
     */
    val category: ObservableField<Int?> = ObservableField()
    val issueDateText: ObservableField<String?> = ObservableField()
    val documentNumberText: ObservableField<String?> = ObservableField()
    val referenceNumber: ObservableField<String?> = ObservableField()
    val transactionDateText: ObservableField<String?> = ObservableField()
    val dueDateText: ObservableField<String?> = ObservableField()

    val supplierNameText: ObservableField<String?> = ObservableField()
    val amountText: ObservableField<String?> = ObservableField()
    val currencyCode: ObservableField<String?> = ObservableField()
    val paymentEnabled: ObservableBoolean = ObservableBoolean()
    val paymentDateText: ObservableField<String> = ObservableField()

    @JvmField val transactionDate: ObservableField<String?> = ObservableField()
    @JvmField val dueDate: ObservableField<String?> = ObservableField()
    val documentNumber: ObservableField<String?> = ObservableField()
    val supplierName: ObservableField<String?> = ObservableField()
    val amount: ObservableField<String?> = ObservableField()
    val paymentEditable: ObservableBoolean = ObservableBoolean()
    val saveEnabled: ObservableBoolean = ObservableBoolean()
    val invoiceFieldsVisibility: ObservableInt = ObservableInt()
    val attachmentWarningVisible: ObservableBoolean = ObservableBoolean()
    val receiptFieldsVisibility: ObservableInt = ObservableInt()
    val extraFieldsEnabled: ObservableBoolean = ObservableBoolean()
    val displayReference: ObservableField<String?> = ObservableField()
    val currency: ObservableField<String?> = ObservableField()

    val currencyVisibility: ObservableInt = ObservableInt()
    val foreignAmountText: ObservableField<String?> = ObservableField()
    val invoiceOnlyVisibility: ObservableInt = ObservableInt()
    val categoryResId: ObservableInt = ObservableInt()
    val receiptOnlyVisibility: ObservableInt = ObservableInt()

    //Event methods
    fun emitCategoryEvent() {
        // Passes the current category (kept in paymentTermDays) so the picker can preselect it;
        // with no category it passes PaymentMethod.NONE's value.
        events.setValue(UniqueEvent(ExpenseFormEvent.PaymentMethodClick(
                invoiceData.category ?: PaymentMethod.NONE.value)))
    }

    fun emitEventDismiss() {
        events.setValue(UniqueEvent(ExpenseFormEvent.DismissDialog))
    }

    fun emitClearDatesEvent() {
        events.setValue(UniqueEvent(ExpenseFormEvent.ClearDates))
    }

    fun emitShowTypePickerEvent() {
        events.setValue(UniqueEvent(ExpenseFormEvent.ShowTypePicker))
    }

    fun emitOpenDatePickerEvent() {
        events.setValue(UniqueEvent(ExpenseFormEvent.OpenDatePicker))
    }

    fun emitTypeChangedEvent() {
        events.setValue(UniqueEvent(ExpenseFormEvent.TypeClick(invoiceData.documentType)))
    }

    fun emitDismissEvent() {
        // Emits ShowPaymentMethodPicker; onPaymentTypeClicked and onClick33 route here.
        events.setValue(UniqueEvent(ExpenseFormEvent.ShowPaymentMethodPicker))
    }

    /*
     * The form's fields, under the names its binding calls them by: the title opens the type
     * picker, the payment type the payment method picker, the check box switches the payment on
     * or off, and the amount fields are formatted when they lose focus.
     */
    fun onTitleClicked() = emitOpenDatePickerEvent()

    fun onPaymentTypeClicked() = emitDismissEvent()

    fun onCheckBoxChanged(checked: Boolean) = setPaymentEnabled(checked)

    /**
     * updateAmountText reformats only when focus leaves, so the text is not rewritten while the
     * user is still typing.
     */
    fun onAccountFocusChanged(hasFocus: Boolean) = updateAmountText(hasFocus)

    fun onNotesFocusChanged(hasFocus: Boolean) = updateForeignAmount(hasFocus)

    /**
     * True for every type except receipts, and only for file documents; a photo invoice gives
     * false.
     */
    fun canEditExtraFields(): Boolean {
        return invoiceData.documentType != DocumentType.RECEIPT.value && invoiceData.hasAttachment
    }

    /**
     * The checks run in order: the QR case first, then an explicit paymentEnabled of false. A null
     * paymentEnabled falls through, so an unset file document returns true while a photo always
     * returns false.
     */
    fun shouldEnablePayment(): Boolean {
        return if (qrScanData != null && qrScanData?.tp == 3 && qrScanData?.idt != null) {
            false
        } else if (invoiceData.paymentEnabled == false) {
            false
        } else {
            this.invoiceData.hasAttachment
        }
    }

    fun updateForeignAmount(isFocused: Boolean) {
        if (!isFocused) foreignAmountText.set(formatForeignAmount())
    }

    /**
     * Writes each edit straight into customerNumber; the supplierName observable is left as it
     * was.
     */
    inner class SupplierTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            invoiceData.supplierName = editable.toString()
        }
    }

    /**
     * Each call returns a new inner watcher bound to this view model, as do the other create
     * methods.
     */
    fun createSupplierWatcher(): TextWatcher = SupplierTextWatcher()

    inner class ReferenceTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            invoiceData.invoiceNumber = editable.toString()
        }
    }

    fun createReferenceWatcher(): TextWatcher = ReferenceTextWatcher()

    inner class DocumentNumberTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            invoiceData.documentNumber = editable.toString()
        }
    }
    fun createDocumentNumberWatcher(): TextWatcher = DocumentNumberTextWatcher()

    /**
     * VISIBLE only for the INVOICE type, GONE for everything else, UNKNOWN included.
     */
    fun computeInvoiceVisibility(): Int {
        return if (invoiceData.documentType == DocumentType.INVOICE.value) View.VISIBLE else View.GONE
    }

    /**
     * Returns invoiceNumber (kept in referenceNumber) when it has text; for null or "" it returns
     * customerEmail instead, which may itself be null.
     */
    fun getReference(): String? {
        // An invoiceNumber that is null or empty falls back to the reference number
        // (ReferenceNumber).
        return if (TextUtils.isEmpty(invoiceData.invoiceNumber)) {
            invoiceData.customerEmail
        } else invoiceData.invoiceNumber

    }

    /** Never uploaded: the document has no photo id on the server yet. */
    val isNew: Boolean get() = invoiceData.customer.isNullOrEmpty()

    /** Shows the document's values again, e.g. once the screen's view exists. */
    fun initialize() = refreshFields()

    /** A currency picked in the currency sheet. */
    fun setCurrency(code: String?) {
        // The document is written first because resolveCurrencyCode reads it; passing null lets
        // resolveCurrencyCode put "SEK" back unless isSent or hasPaymentAmount() is true.
        invoiceData.currencyCode = code
        currencyCode.set(code)
        currency.set(resolveCurrencyCode())
    }

    /**
     * Only categoryResId is refreshed here; the category observable keeps whatever
     * handleSelectedOption last set.
     */
    fun setCategory(category: Int?) {
        invoiceData.category = category
        categoryResId.set(resolveCategoryResId())
    }

    inner class ForeignAmountTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // Empty text clears the amount; text that does not begin with a number throws
            // ParseException and also yields null, while NumberFormat.parse stops at the first
            // character it cannot use, so "12abc" gives 12.0.
            invoiceData.foreignAmount =
                if (s.toString().isEmpty()) {
                    null
                } else {
                    try {
                        // Drop a trailing decimal or grouping separator
                        val textValue = if (s.toString().endsWith(".") || s.toString().endsWith(",")) s.toString().substring(0, s.toString().length - 1) else s.toString()
                        // Remove thousand separator to parse to number
                        val decimalFormatSymbols = DecimalFormatSymbols()
                        // Grouping separators come from the default locale: with ',' grouping,
                        // "1,234." loses its trailing '.', then its ',' and parses to 1234.0; with
                        // '.' grouping, "1.234,5" becomes "1234,5" and parses to 1234.5.
                        val commaTextValue = textValue.replace(decimalFormatSymbols.groupingSeparator.toString(), "")
                        NumberFormat.getInstance().parse(commaTextValue)?.toDouble()
                    } catch (ex: ParseException) {
                        null
                    }
                }
        }
    }

    fun createForeignAmountWatcher(): TextWatcher {
        return ForeignAmountTextWatcher()
    }

    inner class AmountTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            // Parses exactly as ForeignAmountTextWatcher does, but into the document's
            // totalWithoutVat; the amount observable changes only when focus leaves, through
            // updateAmountText.
            invoiceData.amount = if (s.toString().isEmpty()) {
                null
            } else {
                try {
                    // Drop a trailing decimal or grouping separator
                    val textValue = if (s.toString().endsWith(".") || s.toString().endsWith(",")) s.toString().substring(0, s.toString().length - 1) else s.toString()
                    val decimalFormatSymbols = DecimalFormatSymbols()
                    // Remove thousand separator to parse to number
                    val commaTextValue = textValue.replace(decimalFormatSymbols.groupingSeparator.toString(), "")
                    NumberFormat.getInstance().parse(commaTextValue)?.toDouble()
                } catch (ex: ParseException) {
                    null
                }
            }
        }
    }

    fun createAmountWatcher(): TextWatcher {
        return AmountTextWatcher()
    }

    /** The form's account (amount) field: typed like the amount. */
    class AccountTextWatcher(viewModel: DocumentViewModel) : TextWatcher by viewModel.createAmountWatcher()

    /** The form's OCR box: what is typed becomes the document's OCR number. */
    class CurrencyTextWatcher(private val viewModel: DocumentViewModel) : SimpleTextWatcher() {
        /**
         * Reaches the document through the view model passed in, unlike the inner watchers, which
         * use their enclosing instance.
         */
        override fun afterTextChanged(s: Editable) {
            viewModel.invoiceData.ocrNumber = s.toString()
        }
    }

    /** The form's organisation number box. */
    class DateTextWatcher(viewModel: DocumentViewModel) : TextWatcher by viewModel.createDocumentNumberWatcher()

    /** The form's invoice number box. */
    class DescriptionTextWatcher(viewModel: DocumentViewModel) : TextWatcher by viewModel.createReferenceWatcher()

    /** The form's box of the amount in a foreign currency. */
    class NotesTextWatcher(viewModel: DocumentViewModel) : TextWatcher by viewModel.createForeignAmountWatcher()

    /**
     * The flag is stored first because shouldEnablePayment reads it; enabling with no payment date
     * (dueDate) fills in the current date, while disabling keeps any existing date.
     */
    fun setPaymentEnabled(enabled: Boolean) {
        invoiceData.paymentEnabled = enabled
        if (enabled && invoiceData.dueDate == null) {
            setPaymentDate(Date())
        }
        paymentEnabled.set(invoiceData.paymentEnabled ?: false)
        paymentEditable.set(shouldEnablePayment())
    }

    /**
     * Leaves attachmentWarningVisible, receiptFieldsVisibility, currencyVisibility,
     * foreignAmountText, categoryResId and the invoice-only and receipt-only visibilities at their
     * earlier values, so an override that skips super also skips the fields listed here.
     */
    open fun refreshFields() {
        documentNumber.set(invoiceData.documentNumber)
        amount.set(formatAmount())
        supplierName.set(invoiceData.supplierName)
        updateDocumentState()
        displayReference.set(getReference())
        // May write "SEK" into the document as a side effect of resolveCurrencyCode.
        currency.set(resolveCurrencyCode())
        dueDate.set(formatDueDate())
        transactionDate.set(formatTransactionDate())
        extraFieldsEnabled.set(canEditExtraFields())
        invoiceFieldsVisibility.set(computeInvoiceVisibility())
        // True only for a file document whose customer is still empty; a file with a customer, or
        // any photo, gives false.
        saveEnabled.set(if (TextUtils.isEmpty(invoiceData.attachmentId)) invoiceData.hasAttachment else false)
    }

    /** Shows the payment state of the document again: whether it is paid, can be edited, and when. */
    fun updateDocumentState() {
        paymentEnabled.set(invoiceData.paymentEnabled ?: false)
        paymentEditable.set(shouldEnablePayment())
        paymentDateText.set(formatPaymentDate())
    }

    /**
     * Apart from returning the code, this can change the document: when the document is not sent,
     * has no payment amount and has no currency, it stores "SEK". Otherwise the stored code is
     * returned unchanged, possibly null.
     */
    fun resolveCurrencyCode(): String? {
        if (isSent || hasPaymentAmount()) {
        } else {
            if (invoiceData.currencyCode == null)
                invoiceData.currencyCode = "SEK"
        }
        return invoiceData.currencyCode
    }

    /**
     * receiptFieldsVisibility is not recomputed here; it keeps its construction value.
     */
    fun setDocumentType(type: Int) {
        invoiceData.documentType = type
        updateDocumentState()
        extraFieldsEnabled.set(canEditExtraFields())
        invoiceFieldsVisibility.set(computeInvoiceVisibility())
        receiptOnlyVisibility.set(computeReceiptVisibility())
        invoiceOnlyVisibility.set(computeInvoiceOnlyVisibility())
    }

    // Only invoices and receipts change the type and the payment switch
    fun applyDocumentType(type: Int) {
        // Invoices start unpaid and receipts paid; any other value, such as CREDIT_NOTE, changes
        // neither the type nor the payment switch.
        if (type == DocumentType.INVOICE.value) {
            setDocumentType(DocumentType.INVOICE.value)
            setPaymentEnabled(false)
        } else if (type == DocumentType.RECEIPT.value) {
            setDocumentType(DocumentType.RECEIPT.value)
            setPaymentEnabled(true)
        }
    }

    fun updateAmountText(isFocused: Boolean) {
        if (!isFocused) amount.set(formatAmount())
    }

    /**
     * The payment date lives in the document's dueDate member, which formatPaymentDate reads back.
     */
    fun setPaymentDate(paymentDate: Date) {
        invoiceData.dueDate = paymentDate
        paymentDateText.set(formatPaymentDate())
    }

    /**
     * Returns "" rather than null because paymentDateText holds a non-null String; dates use the
     * default locale's date style.
     */
    fun formatPaymentDate(): String {
        return if (invoiceData.dueDate == null) "" else SimpleDateFormat.getDateInstance().format(invoiceData.dueDate ?: return "")
    }

    /**
     * Formats modifiedDate, which holds the document's due date.
     */
    fun formatDueDate(): String? {
        return if (invoiceData.modifiedDate == null) null else SimpleDateFormat.getDateInstance().format(invoiceData.modifiedDate ?: return null)
    }

    fun formatTransactionDate(): String? {
        return if (invoiceData.transactionDate == null) null else SimpleDateFormat.getDateInstance().format(invoiceData.transactionDate ?: return null)
    }

    /**
     * Both the remote config flag and the INVOICE type are needed; with the flag off, the field
     * stays GONE for every type.
     */
    fun computeInvoiceOnlyVisibility(): Int {
        return if (featureToggles.isEnabled(RemoteConfigKey.ADMINISTRATION_EXTRA_FIELDS_VISIBLE) && invoiceData.documentType == DocumentType.INVOICE.value) View.VISIBLE else View.GONE
    }

    fun computeReceiptVisibility(): Int {
        return if (featureToggles.isEnabled(RemoteConfigKey.ADMINISTRATION_EXTRA_FIELDS_VISIBLE) && invoiceData.documentType == DocumentType.RECEIPT.value) View.VISIBLE else View.GONE
    }

    /**
     * With the default locale in English, 1234.5 becomes "1,234.50"; the amount watcher strips
     * that grouping again when the text is edited.
     */
    fun formatAmount(): String? {
        return if (this.invoiceData.amount != null) String.format(Locale.getDefault(), "%,.2f", this.invoiceData.amount) else null
    }

    /**
     * Runs after the superclass constructor and after every property initializer above, so
     * metadata and all the observables exist. It may write "SEK" into the document through
     * resolveCurrencyCode.
     */
    init {
        paymentEnabled.set(invoiceData.paymentEnabled ?: false)
        paymentDateText.set(formatPaymentDate())
        transactionDate.set(formatTransactionDate())
        dueDate.set(formatDueDate())
        documentNumber.set(invoiceData.documentNumber)
        supplierName.set(invoiceData.supplierName)
        amount.set(formatAmount())
        paymentEditable.set(shouldEnablePayment())
        saveEnabled.set(if (TextUtils.isEmpty(invoiceData.attachmentId)) invoiceData.hasAttachment else false)
        invoiceFieldsVisibility.set(computeInvoiceVisibility())
        // attachmentWarningVisible, receiptFieldsVisibility and currencyVisibility are set nowhere
        // else in this class, so they keep these construction values.
        attachmentWarningVisible.set(invoiceData.hasAttachment && TextUtils.isEmpty(invoiceData.attachmentId))
        receiptFieldsVisibility.set(if (invoiceData.documentType == DocumentType.UNKNOWN.value) View.VISIBLE else View.GONE)
        extraFieldsEnabled.set(canEditExtraFields())
        displayReference.set(getReference())
        currency.set(resolveCurrencyCode())
        currencyVisibility.set(if (invoiceData.hasAttachment) View.VISIBLE else View.GONE)
        foreignAmountText.set(formatForeignAmount())
        invoiceOnlyVisibility.set(computeInvoiceOnlyVisibility())
        categoryResId.set(resolveCategoryResId())
        receiptOnlyVisibility.set(computeReceiptVisibility())
    }

    /**
     * Falls back to PaymentMethod.NONE's name resource when there is no category or the lookup
     * gives null.
     */
    fun resolveCategoryResId(): Int {
        return (invoiceData.category?.let { PaymentMethod.resolveNameRes(it) } ?: PaymentMethod.NONE.nameRes)
    }

    fun formatForeignAmount(): String? {
        return if (this.invoiceData.foreignAmount != null) String.format(Locale.getDefault(), "%,.2f", this.invoiceData.foreignAmount) else null
    }

    /**
     * Merges a finished scan into the form. Supplier, document number, transaction date, due date,
     * amount, invoice number and category are filled only while still null. Payment date,
     * currency, type and the scan text are replaced whenever the result carries them. Each fill
     * updates the raw text field, the document and the display field, and some also post a date
     * event.
     */
    override fun handleSelectedOption(status: UpdateEvent.UpdateFinished) {
        status.result.let { result ->
            result.metadata.totals?.let { totals ->
                if (totals.supplierName != null) {
                    // A value the user already entered wins over the scan; an empty string counts
                    // as entered, since only null is replaced.
                    if (invoiceData.supplierName == null) {
                        supplierNameText.set(totals.supplierName)
                        invoiceData.supplierName = totals.supplierName
                        supplierName.set(invoiceData.supplierName)
                    }
                }

                if (totals.documentNumber != null) {
                    if (invoiceData.documentNumber == null) {
                        documentNumberText.set(totals.documentNumber)
                        invoiceData.documentNumber = totals.documentNumber
                        documentNumber.set(invoiceData.documentNumber)
                    }
                }
            }

            // Replaces any payment date already set, and invoiceDate is used again below as the
            // transaction date fallback.
            result.metadata.invoiceDate?.let {
                invoiceData.dueDate = it
                paymentDateText.set(formatPaymentDate())
                issueDateText.set(SimpleDateFormat.getDateInstance().format(it))
                events.setValue(UniqueEvent(ExpenseFormEvent.PaymentDateUpdate(it)))
            }

            // documentId overwrites the currency code even when one is set.
            result.metadata.documentId?.let {
                currencyCode.set(it)
                invoiceData.currencyCode = it
                currency.set(resolveCurrencyCode())
            }

            // The title follows every type except UNKNOWN, but applyDocumentType changes the
            // stored type only for invoices and receipts.
            result.metadata.pageCount?.let {
                if (it != DocumentType.UNKNOWN.value) {
                    applyDocumentType(it)
                    this.title.set(resourceProvider.getString(when (it) {
                        DocumentType.INVOICE.value -> R.string.torrinex_blue_invoice
                        DocumentType.RECEIPT.value -> R.string.torrinex_blue_receipt
                        DocumentType.DOCUMENT.value -> R.string.torrinex_blue_document
                        DocumentType.CREDIT_NOTE.value -> R.string.torrinex_blue_label_type_credit_note
                        DocumentType.PAYMENT.value -> R.string.torrinex_blue_label_type_payment
                        DocumentType.REMINDER.value -> R.string.torrinex_blue_label_type_reminder
                        DocumentType.OTHER.value -> R.string.torrinex_blue_label_type_other
                        else -> R.string.torrinex_blue_document_type_unknown
                    }))
                }
            }

            val dueDate = result.metadata.dueDate
            val invoiceDate = result.metadata.invoiceDate
            // The scan's dueDate takes priority: a result with both dates sets the transaction
            // date to dueDate, and invoiceDate is used only when dueDate is null.
            if (invoiceData.transactionDate == null) {
                when {
                    dueDate != null -> {
                        transactionDateText.set(SimpleDateFormat.getDateInstance().format(dueDate))
                        invoiceData.transactionDate = dueDate
                        transactionDate.set(formatTransactionDate())
                        events.setValue(UniqueEvent(ExpenseFormEvent.InvoiceDateUpdate(dueDate)))
                    }
                    invoiceDate != null -> {
                        transactionDateText.set(SimpleDateFormat.getDateInstance().format(invoiceDate))
                        invoiceData.transactionDate = invoiceDate
                        transactionDate.set(formatTransactionDate())
                        events.setValue(UniqueEvent(ExpenseFormEvent.InvoiceDateUpdate(invoiceDate)))
                    }
                }
            }

            result.metadata.issueDate?.let {
                // The scan's issueDate goes into modifiedDate, the member the due date is shown
                // from.
                if (invoiceData.modifiedDate == null) {
                    dueDateText.set(SimpleDateFormat.getDateInstance().format(it))
                    invoiceData.modifiedDate = it
                    this.dueDate.set(formatDueDate())
                    events.setValue(UniqueEvent(ExpenseFormEvent.DueDateUpdate(it)))
                }
            }
            result.metadata.confidence?.let {
                // The scanned value (confidence) becomes the amount only when the user has typed
                // none.
                if (invoiceData.amount == null) {
                    amountText.set(String.format(Locale.getDefault(), "%,.2f", it))
                    invoiceData.amount = it
                    amount.set(formatAmount())
                }
            }

            result.metadata.invoiceNumber?.let { invoiceNumber ->
                if (invoiceData.invoiceNumber == null) {
                    referenceNumber.set(invoiceNumber)
                    invoiceData.invoiceNumber = invoiceNumber
                    displayReference.set(getReference())
                }
            }

            result.metadata.itemCount?.let { itemCount ->
                if (invoiceData.category == null) {
                    category.set(itemCount)
                    invoiceData.category = itemCount
                    categoryResId.set(resolveCategoryResId())
                }
            }

            // Runs on every call, replacing the document's text with the result's value.
            invoiceData.smartScanResultUrl = result.smartScanResultUrl
        }
    }

    /*
     * The rows of the administration forms, under the names their data-binding layouts call them
     * by: the type row opens the type picker, the due date and payment date rows their pickers,
     * the payment method row its picker and the QR button the QR scanner.
     */
    fun onAmountClicked() = emitTypeChangedEvent()

    fun onProjectClicked() = emitClearDatesEvent()

    fun onCostCenterClicked() = emitEventDismiss()

    fun onNotesClicked() = emitCategoryEvent()

    fun onHelpClicked() = emitShowTypePickerEvent()

    /**
     * These overrides route to the same emitters as the named handlers above: onClick10 like
     * onAmountClicked, onClick25 like onProjectClicked and so on. onFocusChanged30,
     * onFocusChanged37 and onCheckedChanged14 mirror the amount, foreign amount and check box
     * handlers.
     */
    override fun onClick10() = emitTypeChangedEvent()

    override fun onClick13() = emitOpenDatePickerEvent()

    override fun onClick25() = emitClearDatesEvent()

    override fun onClick27() = emitEventDismiss()

    override fun onClick33() = emitDismissEvent()

    override fun onClick39() = emitCategoryEvent()

    override fun onClick42() = emitShowTypePickerEvent()

    override fun onFocusChanged30(hasFocus: Boolean) = updateAmountText(hasFocus)

    override fun onFocusChanged37(hasFocus: Boolean) = updateForeignAmount(hasFocus)

    override fun onCheckedChanged14(checked: Boolean) = setPaymentEnabled(checked)

}

// InvoiceData's members under the names this form uses (see quaveren/BasicMetadataConverter): the payment
// date is the document's PaymentDate (member dueDate), the due date its DueDate (modifiedDate) and
// the transaction date its InvoiceDate (paymentDate).
private var InvoiceData.category: Int?
    get() = paymentTermDays
    set(value) {
        paymentTermDays = value
    }
/**
 * Null means no choice yet; shouldEnablePayment treats only an explicit false as off.
 */
private var InvoiceData.paymentEnabled: Boolean?
    get() = paid
    set(value) {
        paid = value
    }
private var InvoiceData.transactionDate: Date?
    get() = paymentDate
    set(value) {
        paymentDate = value
    }
/**
 * Kept in customerNumber, which the supplier watcher writes and handleSelectedOption fills only
 * while null.
 */
private var InvoiceData.supplierName: String?
    get() = customerNumber
    set(value) {
        customerNumber = value
    }
private var InvoiceData.invoiceNumber: String?
    get() = referenceNumber
    set(value) {
        referenceNumber = value
    }
/**
 * Kept in customerVat; written by DocumentNumberTextWatcher and, while null, by a scan.
 */
private var InvoiceData.documentNumber: String?
    get() = customerVat
    set(value) {
        customerVat = value
    }
/**
 * Kept in paymentTerms, where resolveCurrencyCode can store its "SEK" default.
 */
private var InvoiceData.currencyCode: String?
    get() = paymentTerms
    set(value) {
        paymentTerms = value
    }
/**
 * Kept in totalWithoutVat; parsed by AmountTextWatcher and shown by formatAmount.
 */
private var InvoiceData.amount: Double?
    get() = totalWithoutVat
    set(value) {
        totalWithoutVat = value
    }
/**
 * Kept in text, overwritten on every handleSelectedOption call.
 */
private var InvoiceData.smartScanResultUrl: String?
    get() = text
    set(value) {
        text = value
    }
/**
 * Reads customer, the same member isNew reads, so saveEnabled is true exactly when the document is
 * new and has an attachment.
 */
private val InvoiceData.attachmentId: String? get() = customer
/** A file (a PDF) rather than a photo: only files have attachment fields. */
private val InvoiceData.hasAttachment: Boolean get() = ContentType.isDocumentType(contentType)
