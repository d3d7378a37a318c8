/*
 * Keeps the administration form's tax number and tax amount fields in step with the edited
 * document. It fills them at construction and after the base refresh, and fills them from a
 * finished update only where the document has no value yet. Typed amounts come back through the
 * watcher from createVatWatcher. The @JvmField block gives the layout second names for observables
 * the base class already owns.
 */
package com.torrinex.blue.metadata.content.administration.other

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import app.dependencies.Dependencies
import app.invoice.DocumentViewModel
import app.update.UpdateEvent
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import textwatcher.SimpleTextWatcher
import invoice.InvoiceData

open class AdministrationMetadataViewModel(
        dependencies: Dependencies,
        savedStateHandle: SavedStateHandle
) : DocumentViewModel(dependencies, savedStateHandle) {

    val referenceText = ObservableField<String>()
    val totalText = ObservableField<String>()
    val amountText2 = ObservableField<String>()
    val currencyText = ObservableField<String>()

    init {
        // Runs after the base constructor has loaded metadata; a document without a tax amount
        // leaves the field null.
        amountText2.set(formatAmount2())
        currencyText.set(metadata.vendorTaxNumber)
    }

    override fun refreshFields() {
        // The base refresh runs first, then both fields are rewritten from what the document now
        // holds.
        super.refreshFields()
        currencyText.set(metadata.vendorTaxNumber)
        amountText2.set(formatAmount2())
    }

    override fun handleSelectedOption(status: UpdateEvent.UpdateFinished){
        val newDocument = status.result
        val newMetaData = newDocument.metadata
        val vendorTaxNumber1: String? = newMetaData.vendorTaxNumber
        // A value from the update only fills an empty field: if the document already has a vendor
        // tax number, the user's value is kept.
        if (vendorTaxNumber1 != null) {
            if(metadata.vendorTaxNumber == null) {
                referenceText.set(vendorTaxNumber1)
                metadata.vendorTaxNumber = vendorTaxNumber1
                currencyText.set(vendorTaxNumber1)
            }
        }
        val total: Double? = newMetaData.taxAmount
        if (total != null) {
            if(metadata.taxAmount == null) {
                // With an English locale, 1234.5 shows as 1,234.50; totalText keeps this text,
                // while amountText2 is reformatted from the stored number.
                totalText.set(String.format(Locale.getDefault(), "%,.2f", total))
                metadata.taxAmount = total
                amountText2.set(formatAmount2())
            }
        }
        // The base handling runs last, after both fields above are merged.
        super.handleSelectedOption(status)
    }

    /**
     * Returns null, not an empty string, when the document has no tax amount.
     */
    fun formatAmount2(): String? {
        val taxAmount = metadata.taxAmount ?: return null
        return String.format(Locale.getDefault(), "%,.2f", taxAmount)
    }

    /** The edited document under the name the form's watchers use. */
    val item: InvoiceData
        get() = metadata

    /** Visibility of the invoice-only details. */
    fun detailsVisibility() = computeInvoiceOnlyVisibility()

    /**
     * Writes the typed total VAT amount (TotalVatAmount), parsed as the amount is; empty or
     * unparsable text clears it.
     */
    fun createVatWatcher(): TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            var text = s.toString()
            // Every edit overwrites the document's tax amount, and an empty box sets it to null.
            metadata.taxAmount = if (text.isEmpty()) null else try {
                // A trailing decimal or grouping sign is dropped, so half-typed text such as 12,
                // or 12. still parses as 12.
                if (text.endsWith(".") || text.endsWith(",")) text = text.substring(0, text.length - 1)
                // The default locale's grouping separator is stripped first, so with an English
                // locale 1,234.5 parses to 1234.5. NumberFormat.parse reads the longest leading
                // number, so 12abc gives 12; only text with no leading number throws.
                NumberFormat.getInstance().parse(text.replace(DecimalFormatSymbols().groupingSeparator.toString(), ""))?.toDouble()
            } catch (e: ParseException) {
                null
            }
        }
    }

    /*
     * The form's values under the names its data-binding layout (blue_fragment_metadata_administration)
     * reads them by, box by box: the document type, invoice date, organisation number, OCR number,
     * invoice number, supplier name, due date, payment date, amount, total VAT amount and currency
     * rows, the amount in a foreign currency and the payment method.
     */
    @JvmField val totalLabelRes: ObservableInt = date
    /**
     * Each alias is the same object as the base-class property it names, so a change made through
     * either name reaches every binding.
     */
    @JvmField val amountScanValue: ObservableField<String> = title
    /** Whether the boxes can be edited: a document the accountant verified is shown, not edited. */
    @JvmField val fieldsEnabled = ObservableBoolean(!metadata.verified)
    /**
     * amountEnabled and editEnabled share this flag, so they are enabled together.
     */
    @JvmField val amountEnabled: ObservableBoolean = fieldsEnabled
    @JvmField val titleText: ObservableField<String?> = transactionDate
    @JvmField val taxScanValue: ObservableField<String?> = transactionDateText
    @JvmField val titleEnabled: ObservableBoolean = extraFieldsEnabled
    @JvmField val dateText: ObservableField<String?> = documentNumber
    @JvmField val dateScanValue: ObservableField<String?> = documentNumberText
    @JvmField val currencyScanValue: ObservableField<String> = referenceText
    @JvmField val descriptionText: ObservableField<String?> = displayReference
    @JvmField val descriptionScanValue: ObservableField<String?> = referenceNumber
    @JvmField val supplierText: ObservableField<String?> = supplierName
    @JvmField val supplierScanValue: ObservableField<String?> = supplierNameText
    @JvmField val rowsVisibility: ObservableInt = invoiceFieldsVisibility
    @JvmField val projectText: ObservableField<String?> = dueDate
    @JvmField val projectScanValue: ObservableField<String?> = dueDateText
    @JvmField val costCenterText: ObservableField<String> = paymentDateText
    @JvmField val costCenterScanValue: ObservableField<String?> = issueDateText
    @JvmField val accountText: ObservableField<String?> = amount
    @JvmField val accountScanValue: ObservableField<String?> = amountText
    @JvmField val vatText: ObservableField<String> = amountText2
    @JvmField val vatScanValue: ObservableField<String> = totalText
    @JvmField val paymentTypeText: ObservableField<String?> = currency
    @JvmField val paymentTypeScanValue: ObservableField<String?> = currencyCode
    @JvmField val paymentTypeVisibility: ObservableInt = currencyVisibility
    @JvmField val notesText: ObservableField<String?> = foreignAmountText
    @JvmField val notesScanValue: ObservableField<Int?> = category
    @JvmField val receiptLabelRes: ObservableInt = categoryResId
    @JvmField val notesVisibility: ObservableInt = receiptOnlyVisibility
    @JvmField val helpButtonVisibility: ObservableInt = invoiceOnlyVisibility
    @JvmField val checkBoxChecked: ObservableBoolean = paymentEnabled
    @JvmField val checkBoxEnabled: ObservableBoolean = paymentEditable
    /** The note box shows what its watcher (DetailsViewModel.NoteTextWatcher) writes. */
    @JvmField val noteText = ObservableField<String>(metadata.id)
    @JvmField val editEnabled: ObservableBoolean = fieldsEnabled
    @JvmField val cancelButtonText: ObservableField<String> = sendButtonTitle
    @JvmField val smartScanRowVisibility: ObservableInt = attachVisibility
    /**
     * scrollVisibility and receiptStatusVisibility are one object and always show or hide
     * together.
     */
    @JvmField val scrollVisibility: ObservableInt = draftVisibility
    @JvmField val receiptStatusVisibility: ObservableInt = draftVisibility
    @JvmField val statusVisibility: ObservableInt = shareVisibility

    fun getHelperText(): String = screenTitle

    fun getReceiptStatusText(): String? = getPhotoStatusText()

    fun formatVat() = formatAmount2()
}

/* The administration values under the names this view model uses (see quaveren/BasicMetadataConverter). */
private var InvoiceData.vendorTaxNumber: String?
    get() = ocrNumber
    set(value) {
        // Private to this file; vendorTaxNumber reads and writes the document's ocrNumber.
        ocrNumber = value
    }

private var InvoiceData.taxAmount: Double?
    get() = paidAmount
    set(value) {
        // taxAmount reads and writes paidAmount, so the watcher and handleSelectedOption change
        // that field directly.
        paidAmount = value
    }

