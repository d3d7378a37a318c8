/*
 * Backs a document-details form over the document's InvoiceData, keeping two observable strings
 * per field: a ...Text one with what the scan found and a ...Value one with what the document
 * holds. The init block seeds the ...Value fields from invoiceData. When a scan update finishes,
 * handleSelectedOption copies each scanned field into invoiceData and both observables, but only
 * while that document field is still null. The date and document type are replaced whenever the
 * scan supplies them, and the result URL on every scan. The @JvmField aliases near the end hold
 * the very same observable instances, so a set through either name reaches the layout.
 */
package com.torrinex.blue.metadata.content.accountview

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.bottomslide.DocumentDetailsViewModel
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import app.update.UpdateEvent
import com.torrinex.blue.expense.R
import di.DependencyComponent
import document.model.DocumentType
import accountview.ViewEvent
import invoice.InvoiceData
import java.text.SimpleDateFormat
import java.util.Locale

class AccountViewMetaDataViewModel(
    dependencyComponent: DependencyComponent,
    savedStateHandle: SavedStateHandle
) : DocumentDetailsViewModel<InvoiceData>(dependencyComponent, savedStateHandle) {

    /**
     * Carries the DateUpdate that handleSelectedOption posts after a scan sets the date;
     * pickerEvents returns this same object.
     */
    val viewEvents = MutableUniqueEventLiveData<ViewEvent>()
    /**
     * Scanned-value fields: in this class they are set only in handleSelectedOption, so they stay
     * empty until a scan result arrives.
     */
    val bankAccountText = ObservableField<String>()
    val dateText = ObservableField<String>()
    val accountNumberText = ObservableField<String>()
    val amountText = ObservableField<String>()
    val secondAmountText = ObservableField<String>()
    val documentIdText = ObservableField<String>()
    /**
     * Stored-value fields: seeded in init from invoiceData, and changed by a scan only when the
     * matching invoiceData field was null.
     */
    val accountNameValue = ObservableField<String>()
    val accountNumberValue = ObservableField<String>()
    val amountValue = ObservableField<String>()
    val secondAmountValue = ObservableField<String>()
    val documentIdValue = ObservableField<String>()
    /**
     * VISIBLE when the document type is UNKNOWN at construction, GONE otherwise;
     * handleSelectedOption does not recompute it, so it keeps that value after a scan sets the
     * type.
     */
    val typeVisibility = ObservableInt()

    /** The document's InvoiceData under the name the form's watchers and screen use. */
    val invoiceData: InvoiceData
        get() = metadata

    /**
     * Runs inside with(status.result), so metadata and smartScanResultUrl below are the scan
     * result's, while invoiceData is this view model's document.
     */
    override fun handleSelectedOption(status: UpdateEvent.UpdateFinished) {
        with(status.result) {
            // A stored account number "123" stays even if the scan reads "456"; only a null one
            // takes the scanned value, written to the scanned text, the document and the stored
            // value.
            metadata.totals?.accountNumber?.let {
                if (invoiceData.accountNumber == null) {
                    accountNumberText.set(it)
                    invoiceData.accountNumber = it
                    accountNumberValue.set(it)
                }
            }

            metadata.totals?.accountName?.let {
                if (invoiceData.accountName == null) {
                    bankAccountText.set(it)
                    invoiceData.accountName = it
                    accountNameValue.set(it)
                }
            }

            // The invoice date wins, and the due date is used only when the scan has no invoice
            // date; unlike most fields, an existing document date is overwritten.
            val date = metadata.invoiceDate ?: metadata.dueDate
            if (date != null) {
                invoiceData.date = date
                refreshDateField()
                // Shown in the default locale's date format from getDateInstance, while the
                // DateUpdate event carries the raw date to observers.
                dateText.set(SimpleDateFormat.getDateInstance().format(date))
                viewEvents.value = UniqueEvent(ViewEvent.DateUpdate(date))
            }

            // The scan's pageCount is compared with DocumentType values and stored as the document
            // type; a value equal to UNKNOWN's leaves both the type and the title unchanged.
            metadata.pageCount?.let {
                if (it != DocumentType.UNKNOWN.value) {
                    invoiceData.documentType = it
                    refreshDocumentType()

                    // Maps the type code to a title string; a code matching none of the seven
                    // listed types gets the unknown-type label.
                    title.set(
                        resourceProvider.getString(
                            when (it) {
                                DocumentType.INVOICE.value -> R.string.torrinex_blue_invoice
                                DocumentType.RECEIPT.value -> R.string.torrinex_blue_receipt
                                DocumentType.DOCUMENT.value -> R.string.torrinex_blue_document
                                DocumentType.CREDIT_NOTE.value -> R.string.torrinex_blue_label_type_credit_note
                                DocumentType.PAYMENT.value -> R.string.torrinex_blue_label_type_payment
                                DocumentType.REMINDER.value -> R.string.torrinex_blue_label_type_reminder
                                DocumentType.OTHER.value -> R.string.torrinex_blue_label_type_other
                                else -> R.string.torrinex_blue_document_type_unknown
                            }
                        )
                    )
                }
            }

            metadata.confidence?.let {
                if (invoiceData.confidence == null) {
                    // Grouping plus two decimals in the default locale: 1234.5 becomes "1,234.50"
                    // in an English locale and "1.234,50" in a German one. amountValue then
                    // formats the same stored number, so both boxes show the same string.
                    val newValueStr = String.format(Locale.getDefault(), "%,.2f", it)

                    amountText.set(newValueStr)
                    invoiceData.confidence = metadata.confidence
                    amountValue.set(formatConfidence())
                }
            }

            metadata.taxAmount?.let {
                if (invoiceData.taxAmount == null) {
                    val newValueStr = String.format(Locale.getDefault(), "%,.2f", it)

                    secondAmountText.set(newValueStr)
                    invoiceData.taxAmount = metadata.taxAmount
                    secondAmountValue.set(formatTaxAmount())
                }
            }

            // Uses let without a safe call, so the null check is made inside the block together
            // with the document's own documentId check.
            metadata.documentId.let {
                if (it != null && invoiceData.documentId == null) {
                    documentIdText.set(it)

                    invoiceData.documentId = it
                    documentIdValue.set(it)
                }
            }

            // Copied on every finished scan, even when the result's URL is null, replacing any
            // earlier value.
            invoiceData.smartScanResultUrl = this.smartScanResultUrl
        }
    }

    /**
     * Runs after the fields above are created, since Kotlin runs property initializers and init
     * blocks in source order; the aliases declared below are assigned afterwards and reference
     * these already seeded instances.
     */
    init {
        accountNameValue.set(invoiceData.accountName)
        accountNumberValue.set(invoiceData.accountNumber)
        amountValue.set(formatConfidence())
        secondAmountValue.set(formatTaxAmount())
        documentIdValue.set(invoiceData.documentId)
        typeVisibility.set(if (invoiceData.documentType == DocumentType.UNKNOWN.value) View.VISIBLE else View.GONE)
    }

    /**
     * Null when no confidence is stored, which leaves the bound box empty; uses the same "%,.2f"
     * pattern as the scanned text.
     */
    fun formatConfidence() =
        invoiceData.confidence?.let { String.format(Locale.getDefault(), "%,.2f", it) }

    fun formatTaxAmount() =
        invoiceData.taxAmount?.let { String.format(Locale.getDefault(), "%,.2f", it) }

    /** Shows the label of the document type again. */
    fun refreshDocumentType() = refreshDateFieldText()

    /** The form's events under the name the screen observes them by. */
    val pickerEvents get() = viewEvents

    /** The picked currency, as the currency field shows it. */
    val currencyLiveData = MutableLiveData<String?>(invoiceData.currency)

    /*
     * The form's values under the names its data-binding layout uses: each box shows the entered
     * value, with the scanned one beside it (...SmartScanValue): the reference box the supplier's
     * organisation number, the description box its name; the currency (category) and date
     * (project) boxes open the currency sheet and the date picker.
     */
    @JvmField val categoryText: ObservableField<String> = documentIdValue
    /**
     * Each alias is the same object as its source field, not a copy, so values set by
     * handleSelectedOption show up under these names too.
     */
    @JvmField val categorySmartScanValue: ObservableField<String> = documentIdText
    @JvmField val projectText: ObservableField<String> = dateDisplayText
    @JvmField val projectSmartScanValue: ObservableField<String> = dateText
    @JvmField val descriptionText: ObservableField<String> = accountNameValue
    @JvmField val descriptionSmartScanValue: ObservableField<String> = bankAccountText
    @JvmField val referenceText: ObservableField<String> = accountNumberValue
    @JvmField val referenceSmartScanValue: ObservableField<String> = accountNumberText
    @JvmField val secondaryAmountText: ObservableField<String> = secondAmountValue
    @JvmField val secondaryAmountSmartScanValue: ObservableField<String> = secondAmountText
    @JvmField val amountSmartScanValue: ObservableField<String> = amountValue
    @JvmField val typeSmartScanValue = ObservableField<String>()
    /**
     * The same ObservableInt as date, so the type label's resource id follows whatever is set on
     * date.
     */
    @JvmField val typeTextRes: ObservableInt = date
    @JvmField val notes: ObservableField<String> = title
    @JvmField val deleteButtonText: ObservableField<String> = sendButtonTitle
    @JvmField val subtitleVisibility: ObservableInt = typeVisibility
    @JvmField val statusVisibility: ObservableInt = draftVisibility
    @JvmField val infoSectionVisibility: ObservableInt = shareVisibility
    /**
     * Starts VISIBLE, and nothing in this class changes it.
     */
    @JvmField val detailsSectionVisibility = ObservableInt(View.VISIBLE)
    /** A document the accountant verified is shown, not edited. */
    @JvmField val editable = ObservableBoolean(!invoiceData.verified)

    /**
     * Returns the stored account name, which a scan changes only if it was null.
     */
    fun getSubtitle(): String? = accountNameValue.get()

    /**
     * Null when the amount is unset, as formatConfidence and formatTaxAmount return.
     */
    fun getFormattedAmount() = formatConfidence()

    fun getFormattedSecondaryAmount() = formatTaxAmount()
}
