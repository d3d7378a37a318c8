/*
 * Backs the no metadata form on top of DocumentViewModel, adding three amount boxes and a note box
 * whose values the file's private InvoiceData extensions store in discount, total, totalVat and
 * comment. Each box has a scanned-text observable and a stored-value observable. init and
 * refreshFields derive the stored ones from invoiceData, and handleSelectedOption fills empty
 * fields from a finished scan before handing over to the superclass. The TextWatchers write typed
 * input straight back to invoiceData. The getters near the end expose members under the layout's
 * names and re-read them on every access.
 */
package com.torrinex.blue.metadata.content.administration.no

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import app.dependencies.Dependencies
import app.invoice.DocumentViewModel
import app.update.UpdateEvent
import input.AfterTextChangedWatcher as TrackingTextWatcher
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import textwatcher.SimpleTextWatcher
import input.AmountKeyListener
import invoice.InvoiceData

class AdministrationMetadataViewModelNo(
    dependencies: Dependencies,
    savedStateHandle: SavedStateHandle
) : DocumentViewModel(dependencies, savedStateHandle) {

    /**
     * Scanned-value fields, set only by handleSelectedOption and only when the matching document
     * field was null.
     */
    val noteText = ObservableField<String>()
    val firstAmountText = ObservableField<String>()
    val secondAmountText = ObservableField<String>()
    val thirdAmountText = ObservableField<String>()
    /**
     * Stored-value fields, derived from invoiceData in init and refreshFields; the TextWatchers
     * update invoiceData but not these.
     */
    val firstAmountValue = ObservableField<String?>()
    val secondAmountValue = ObservableField<String?>()
    val thirdAmountValue = ObservableField<String?>()
    val noteValue = ObservableField<String?>()

    /**
     * Calls the superclass first, then re-derives the four stored-value fields, so they match
     * invoiceData again after edits made through the watchers.
     */
    override fun refreshFields() {
        super.refreshFields()

        firstAmountValue.set(formatFirstAmount())
        secondAmountValue.set(formatSecondAmount())
        thirdAmountValue.set(formatThirdAmount())
        noteValue.set(invoiceData.vendorAddress)
    }

    /**
     * Fills each field only while the document's value is null, so an amount already typed is
     * kept; the superclass handler runs last, after these four fields are stored.
     */
    override fun handleSelectedOption(status: UpdateEvent.UpdateFinished) {
        val metaData = status.result.metadata

        metaData.totalAmount?.let {
            if (invoiceData.totalAmount == null) {
                // "%,.2f" in the default locale: 1500.0 shows as "1,500.00" in an English locale,
                // and the stored-value field formats the same number, so both strings match.
                firstAmountText.set(String.format(Locale.getDefault(), "%,.2f", it))

                invoiceData.totalAmount = metaData.totalAmount
                firstAmountValue.set(formatFirstAmount())
            }
        }

        metaData.vatAmount?.let {
            if (invoiceData.vatAmount == null) {
                secondAmountText.set(String.format(Locale.getDefault(), "%,.2f", it))

                invoiceData.vatAmount = metaData.vatAmount
                secondAmountValue.set(formatSecondAmount())
            }
        }

        metaData.netAmount?.let {
            if (invoiceData.netAmount == null) {
                thirdAmountText.set(String.format(Locale.getDefault(), "%,.2f", it))

                invoiceData.netAmount = metaData.netAmount
                thirdAmountValue.set(formatThirdAmount())
            }
        }

        // The note watcher stores an empty string rather than null, so a note the user cleared is
        // not refilled by a later scan.
        metaData.vendorAddress?.let {
            if (invoiceData.vendorAddress == null) {
                noteText.set(it)
                invoiceData.vendorAddress = it
                noteValue.set(it)
            }
        }

        super.handleSelectedOption(status)
    }

    /**
     * Null when no total amount is stored, which leaves the bound box empty.
     */
    fun formatFirstAmount() =
        invoiceData.totalAmount?.let { String.format(Locale.getDefault(), "%,.2f", it) }

    /**
     * Parses on every edit. Empty text stores null; otherwise one trailing "." or "," is removed,
     * the default locale's grouping separator is stripped, and NumberFormat parses the rest. In an
     * English locale, "1,234." becomes "1,234", then "1234", stored as 1234.0.
     */
    fun firstAmountWatcher(): TextWatcher {
        return object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // NumberFormat.parse reads the longest valid prefix, so "12abc" stores 12.0; only
                // text with no leading number, such as "abc", throws ParseException and stores
                // null.
                invoiceData.totalAmount = try {
                    var amount = s.toString()
                    if (amount.isEmpty()) null
                    else {
                        // A trailing decimal separator is dropped so partially typed amounts still parse
                        if (amount.endsWith(".") || amount.endsWith(","))
                            amount = amount.substring(0, amount.length - 1)
                        NumberFormat.getInstance()
                            .parse(amount.replace(DecimalFormatSymbols().groupingSeparator.toString(), ""))
                            ?.toDouble()
                    }
                } catch (e: ParseException) {
                    null
                }
            }
        }
    }

    /**
     * Stores the text exactly as typed, with no trimming; clearing the box stores an empty string,
     * not null.
     */
    fun noteWatcher(): TextWatcher {
        return object : TrackingTextWatcher(1) {
            override fun afterTextChanged(editable: Editable) {
                invoiceData.vendorAddress = editable.toString()
            }
        }
    }

    fun formatThirdAmount() =
        invoiceData.netAmount?.let { String.format(Locale.getDefault(), "%,.2f", it) }

    /**
     * Uses the same parsing as firstAmountWatcher but stores into netAmount; in a German locale,
     * "1.234,5" loses its "." grouping separator and parses as 1234.5.
     */
    fun thirdAmountWatcher(): TextWatcher {
        return object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                invoiceData.netAmount = try {
                    var amount = s.toString()
                    if (amount.isEmpty()) null
                    else {
                        // A trailing decimal separator is dropped so partially typed amounts still parse
                        if (amount.endsWith(".") || amount.endsWith(","))
                            amount = amount.substring(0, amount.length - 1)
                        NumberFormat.getInstance()
                            .parse(amount.replace(DecimalFormatSymbols().groupingSeparator.toString(), ""))
                            ?.toDouble()
                    }
                } catch (e: ParseException) {
                    null
                }
            }
        }
    }

    fun formatSecondAmount() =
        invoiceData.vatAmount?.let { String.format(Locale.getDefault(), "%,.2f", it) }

    /**
     * Uses the same parsing as the other amount watchers but stores into vatAmount; both a parse
     * error and empty text clear the stored value to null.
     */
    fun secondAmountWatcher(): TextWatcher {
        return object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                invoiceData.vatAmount = try {
                    var amount = s.toString()
                    if (amount.isEmpty()) null
                    else {
                        // A trailing decimal separator is dropped so partially typed amounts still parse
                        if (amount.endsWith(".") || amount.endsWith(","))
                            amount = amount.substring(0, amount.length - 1)
                        NumberFormat.getInstance()
                            .parse(amount.replace(DecimalFormatSymbols().groupingSeparator.toString(), ""))
                            ?.toDouble()
                    }
                } catch (e: ParseException) {
                    null
                }
            }
        }
    }

    /**
     * Runs after the fields above exist and seeds the stored-value fields once, the same way
     * refreshFields does later.
     */
    init {
        firstAmountValue.set(formatFirstAmount())
        secondAmountValue.set(formatSecondAmount())
        thirdAmountValue.set(formatThirdAmount())
        noteValue.set(invoiceData.vendorAddress)
    }

    /*
     * The form's values under the names its data-binding layout (blue_fragment_metadata_administration_no)
     * reads them by, box by box: the document type, invoice date, organisation number, KID,
     * invoice number, supplier name, due date, payment date, amount, the three VAT amounts,
     * currency, amount in a foreign currency and payment method rows.
     */
    val amountSmartScanValue get() = title
    val countLabelRes get() = date
    val amountEnabled get() = fieldsEnabled
    val descriptionSmartScanValue get() = transactionDateText
    val headerText get() = transactionDate
    val headerEnabled get() = extraFieldsEnabled
    val titleSmartScanValue get() = documentNumberText
    val titleText get() = documentNumber
    val titleTextWatcher get() = createDocumentNumberWatcher()
    val dateSmartScanValue get() = noteText
    val dateText get() = noteValue
    val dateTextWatcher get() = noteWatcher()
    val rowsVisibility get() = invoiceFieldsVisibility
    val categorySmartScanValue get() = referenceNumber
    val categoryText get() = displayReference
    val categoryTextWatcher get() = createReferenceWatcher()
    val quantitySmartScanValue get() = supplierNameText
    val quantityText get() = supplierName
    val quantityTextWatcher get() = createSupplierWatcher()
    val taxSmartScanValue get() = dueDateText
    val taxText get() = dueDate
    val vatSmartScanValue get() = issueDateText
    val vatText get() = paymentDateText
    val currencySmartScanValue get() = amountText
    val noteTextWatcher get() = createAmountWatcher()
    val noteSmartScanValue get() = firstAmountText
    val receiptText get() = firstAmountValue
    val receiptTextWatcher get() = firstAmountWatcher()
    val receiptSmartScanValue get() = secondAmountText
    val paymentText get() = secondAmountValue
    val paymentTextWatcher get() = secondAmountWatcher()
    val paymentSmartScanValue get() = thirdAmountText
    val mileageText get() = thirdAmountValue
    val mileageTextWatcher get() = thirdAmountWatcher()
    val mileageSmartScanValue get() = currencyCode
    val totalText get() = currency
    val detailsVisibility get() = currencyVisibility
    val inputText get() = foreignAmountText
    val inputTextWatcher get() = createForeignAmountWatcher()
    val attachmentVisibility get() = receiptOnlyVisibility
    val attachmentSmartScanValue get() = category
    val footerLabelRes get() = categoryResId
    val secondaryActionVisibility get() = invoiceOnlyVisibility
    val checkBoxChecked get() = paymentEnabled
    val checkBoxEnabled get() = paymentEditable
    /** The note box shows what its watcher (DetailsViewModel.NoteTextWatcher) writes. */
    val bodyText = ObservableField<String>(invoiceData.id)
    val bodyTextWatcher get() = createTextWatcher()
    val bodyEnabled get() = fieldsEnabled
    /** Whether the boxes can be edited: a document the accountant verified is shown, not edited. */
    val fieldsEnabled = ObservableBoolean(!invoiceData.verified)
    /**
     * Builds a new AmountKeyListener on every access.
     */
    val keyListener get() = AmountKeyListener()
    val cancelButtonText get() = sendButtonTitle
    val headerLayoutVisibility get() = attachVisibility
    /**
     * contentVisibility and statusVisibility both return draftVisibility, so the two always match.
     */
    val contentVisibility get() = draftVisibility
    val statusVisibility get() = draftVisibility
    val progressVisibility get() = shareVisibility

    fun getHintText(): String = screenTitle

    fun getStatusText(): String? = getPhotoStatusText()

    /**
     * Click and focus handlers forward to inherited actions with no logic of their own; the focus
     * handlers pass hasFocus through unchanged.
     */
    fun onHeaderClicked() = emitOpenDatePickerEvent()

    fun onTaxClicked() = emitClearDatesEvent()

    fun onVatClicked() = emitEventDismiss()

    fun onMileageClicked() = emitDismissEvent()

    fun onAttachmentClicked() = emitCategoryEvent()

    fun onActionButtonClicked() = recordSync()

    fun onSecondaryActionClicked() = emitShowTypePickerEvent()

    fun onNoteFocusChanged(hasFocus: Boolean) = updateAmountText(hasFocus)

    fun onInputFocusChanged(hasFocus: Boolean) = updateForeignAmount(hasFocus)
}

/*
 * The Norwegian amounts and KID under the names this view model uses (see quaveren/BasicMetadataConverter):
 * the three amount boxes hold the low, middle and high VAT amounts, as the scan's totalAmount,
 * vatAmount and netAmount do; the note box holds the KID.
 */
private var InvoiceData.totalAmount: Double?
    get() = discount
    set(value) {
        discount = value
    }

/**
 * Like totalAmount above, a private file-level alias with no storage of its own: vatAmount reads
 * and writes total, so a scanned VAT amount lands in the document's total.
 */
private var InvoiceData.vatAmount: Double?
    get() = total
    set(value) {
        total = value
    }

/**
 * netAmount reads and writes totalVat directly.
 */
private var InvoiceData.netAmount: Double?
    get() = totalVat
    set(value) {
        totalVat = value
    }

/**
 * vendorAddress reads and writes comment, so the note box and the scan's vendorAddress share that
 * one property.
 */
private var InvoiceData.vendorAddress: String?
    get() = comment
    set(value) {
        comment = value
    }

