/*
 * Backs a document metadata form whose total, date, description and four amounts each have a text
 * field, edited in the boxes, and a display field, shown once a box loses focus, all kept in line
 * with the InvoiceData held by the base class. The init block fills the display fields from the
 * stored metadata. handleSelectedOption then merges a finished scan result into that metadata. The
 * date and type replace the stored ones, while the total, description and amounts are copied only
 * into members that are still null, so values already present are kept. Every amount is formatted
 * with "%,.2f" in the default locale, and the private extensions at the end map the form's member
 * names onto InvoiceData members.
 */
package com.torrinex.blue.metadata.content.zennera

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import app.bottomslide.DocumentDetailsViewModel
import app.common.MutableUniqueEventLiveData
import app.holders.NetworkModuleHolder
import app.holders.StorageModuleHolder
import app.injection.InjectionBundle
import app.injection.ServiceBundle
import app.zennera.ZenneraMetadataEvent
import app.update.UpdateEvent
import com.torrinex.blue.expense.R
import customdata.CustomDataSyncer
import document.model.DocumentType
import integration.data.Integration
import invoice.InvoiceData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Casts the injection bundle to ServiceBundle for the base class and the three holders below, so
 * any other InjectionBundle fails with ClassCastException at construction.
 */
class ZenneraMetadataViewModel(
    bundle: InjectionBundle,
    savedStateHandle: SavedStateHandle,
) : DocumentDetailsViewModel<InvoiceData>((bundle as ServiceBundle).baseBundle, savedStateHandle) {

    val dataSource: NetworkModuleHolder = (bundle as ServiceBundle).mapper
    val repository: StorageModuleHolder = (bundle as ServiceBundle).dataSource
    val settings: CustomDataSyncer = (bundle as ServiceBundle).settings

    /**
     * One stream serves both names: events below is the same object, so an event set here reaches
     * observers of either.
     */
    val navigationEvents: MutableUniqueEventLiveData<ZenneraMetadataEvent> = MutableUniqueEventLiveData()

    /**
     * Text fields hold what the boxes edit; this class writes them only when a scan result fills a
     * value that was empty.
     */
    val totalText = ObservableField<String>()
    val dateText = ObservableField<String>()
    val firstAmountText = ObservableField<String>()
    val secondAmountText = ObservableField<String>()
    val thirdAmountText = ObservableField<String>()
    val fourthAmountText = ObservableField<String>()
    val descriptionText = ObservableField<String>()

    /**
     * Display fields hold the formatted values; this class recomputes them from metadata after
     * each change it makes.
     */
    val firstAmountDisplay = ObservableField<String>()
    val secondAmountDisplay = ObservableField<String>()
    val thirdAmountDisplay = ObservableField<String>()
    val fourthAmountDisplay = ObservableField<String>()
    val dateDisplay = ObservableField<String>()
    val totalDisplay = ObservableField<String>()
    val descriptionDisplay = ObservableField<String>()

    /** The form's events under the name its binding sends them by. */
    @JvmField val events: MutableUniqueEventLiveData<ZenneraMetadataEvent> = navigationEvents

    /*
     * The base screen's values under the names the form's binding reads them by: the send
     * button's title, the scan status, the document image (shown for document files), the
     * information part (hidden while a new document slides in),
     * the document type's label (a string resource) and the scanned type's name.
     */
    @JvmField val cancelLabel: ObservableField<String> = sendButtonTitle
    @JvmField val progressVisibility: ObservableInt = shareVisibility
    @JvmField val documentImageVisibility: ObservableInt = attachVisibility
    @JvmField val informationVisibility: ObservableInt = draftVisibility
    /** Whether the boxes and the payload choices can be edited: a document the accountant verified is shown, not edited. */
    @JvmField val enabled = ObservableBoolean(!metadata.verified)
    @JvmField val thirdTextResId: ObservableInt = date
    @JvmField val eighthValue: ObservableField<String> = title

    /** The scanned zero VAT amount; the binding's name for fourthAmountText. */
    @JvmField val sixthValue: ObservableField<String> = fourthAmountText

    /**
     * The note box; DetailsViewModel.NoteTextWatcher writes what is typed into the same member.
     */
    @JvmField val noteText = ObservableField<String>(metadata.id)

    /**
     * Runs after the fields above are initialised, so the display fields can be set; a null
     * metadata value leaves its display field null.
     */
    init {
        firstAmountDisplay.set(formatFirstAmount())
        secondAmountDisplay.set(formatSecondAmount())
        thirdAmountDisplay.set(formatThirdAmount())
        fourthAmountDisplay.set(formatFourthAmount())
        dateDisplay.set(metadata.date?.let { SimpleDateFormat.getDateInstance().format(it) })
        totalDisplay.set(formatTotal())
        descriptionDisplay.set(metadata.description)
    }

    /**
     * Applies a finished scan: a present date or known type overrides the stored one, the other
     * values only fill gaps, and the scan result URL is always copied last, so a null URL clears
     * the stored one.
     */
    override fun handleSelectedOption(status: UpdateEvent.UpdateFinished) {
        val result = status.result
        if (result.metadata.invoiceDate != null) {
            // setDate stores the date and sets dateDisplay, and the next line sets the box text,
            // which setDate leaves alone; the event then hands the same date to observers.
            setDate(result.metadata.invoiceDate as Date)
            dateText.set(SimpleDateFormat.getDateInstance().format(result.metadata.invoiceDate!!));

            navigationEvents.setEvent(
                ZenneraMetadataEvent.PaymentDateChanged(
                    result.metadata.invoiceDate as Date
                )
            )
        }

        // pageCount carries the scanned type code here; UNKNOWN is skipped, so the stored type and
        // label stay as they were.
        if (result.metadata.pageCount != null) {
            if (result.metadata.pageCount != DocumentType.UNKNOWN.value) {
                // Only INVOICE and RECEIPT are stored by setDocumentType; the other listed codes
                // still change the title below but not metadata.documentType.
                setDocumentType(result.metadata.pageCount as Int)

                // title is the binding's eighthValue; a code outside the listed ones gets the
                // unknown-type label.
                title.set(
                    resourceProvider.getString(
                        when (result.metadata.pageCount) {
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

        // Only an empty total is filled: with no stored total and confidence 1234.5, totalText
        // becomes "1,234.50" in an English locale and 1234.5 is stored.
        if (result.metadata.confidence != null
            && metadata.totalWithoutVat == null
        ) {
            val displayValue = String.format(Locale.getDefault(), "%,.2f", result.metadata.confidence)
            totalText.set(displayValue)
            metadata.totalWithoutVat = result.metadata.confidence
            totalDisplay.set(formatTotal())
        }
        // description is stored in InvoiceData.paymentTerms through the extension below, so a
        // stored paymentTerms blocks this copy.
        if (result.metadata.documentId != null
            && metadata.description == null
        ) {
            val displayValue = result.metadata.documentId
            descriptionText.set(displayValue)
            metadata.description = displayValue
            descriptionDisplay.set(displayValue)
        }

        // The four amounts follow the total's pattern: totalAmount goes to firstAmount (discount),
        // vatAmount to secondAmount (total), netAmount to thirdAmount (totalVat) and
        // discountAmount to fourthAmount (rounding).
        if (result.metadata.totalAmount != null
            && metadata.firstAmount == null
        ) {
            val displayValue = String.format(Locale.getDefault(), "%,.2f", result.metadata.totalAmount)
            firstAmountText.set(displayValue)
            metadata.firstAmount = result.metadata.totalAmount
            firstAmountDisplay.set(formatFirstAmount())
        }
        if (result.metadata.vatAmount != null
            && metadata.secondAmount == null
        ) {
            val displayValue = String.format(Locale.getDefault(), "%,.2f", result.metadata.vatAmount)
            secondAmountText.set(displayValue)
            metadata.secondAmount = result.metadata.vatAmount
            secondAmountDisplay.set(formatSecondAmount())
        }
        if (result.metadata.netAmount != null
            && metadata.thirdAmount == null
        ) {
            val displayValue = String.format(Locale.getDefault(), "%,.2f", result.metadata.netAmount)
            thirdAmountText.set(displayValue)
            metadata.thirdAmount = result.metadata.netAmount
            thirdAmountDisplay.set(formatThirdAmount())
        }

        if (result.metadata.discountAmount != null
            && metadata.fourthAmount == null
        ) {
            val displayValue = String.format(Locale.getDefault(), "%,.2f", result.metadata.discountAmount)
            fourthAmountText.set(displayValue)
            metadata.fourthAmount = result.metadata.discountAmount
            fourthAmountDisplay.set(formatFourthAmount())
        }

        // Stored in InvoiceData.text through the extension below, without a null check.
        metadata.smartScanResultUrl = result.smartScanResultUrl
    }

    /**
     * Returns null when no total is stored; otherwise groups thousands and keeps two decimals, so
     * 1234.5 gives "1,234.50" in en_US and "1.234,50" in de_DE.
     */
    fun formatTotal(): String? {
        return metadata.totalWithoutVat?.let { total ->
            val locale = Locale.getDefault()
            String.format(locale, "%,.2f", total)
        }
    }

    /**
     * Same formatting as formatTotal, applied to the amount behind this member name.
     */
    fun formatFirstAmount(): String? {
        return metadata.firstAmount?.let { amount ->
            val locale = Locale.getDefault()
            String.format(locale, "%,.2f", amount)
        }
    }

    fun formatThirdAmount(): String? {
        return metadata.thirdAmount?.let { amount ->
            val locale = Locale.getDefault()
            String.format(locale, "%,.2f", amount)
        }
    }

    fun formatSecondAmount(): String? {
        return metadata.secondAmount?.let { amount ->
            val locale = Locale.getDefault()
            String.format(locale, "%,.2f", amount)
        }
    }

    fun formatFourthAmount(): String? {
        return metadata.fourthAmount?.let { amount ->
            val locale = Locale.getDefault()
            String.format(locale, "%,.2f", amount)
        }
    }

    /**
     * Leaves dateText untouched, so a caller that also shows the date in the box must set it, as
     * handleSelectedOption does.
     */
    fun setDate(date: java.util.Date) {
        metadata.date = date
        dateDisplay.set(SimpleDateFormat.getDateInstance().format(date))
    }

    /**
     * Any value other than INVOICE or RECEIPT is ignored, and then the label is not refreshed
     * either.
     */
    fun setDocumentType(type: Int) {
        if (type == DocumentType.INVOICE.value) {
            metadata.documentType = DocumentType.INVOICE.value
            refreshDocumentType()
        } else if (type == DocumentType.RECEIPT.value) {
            metadata.documentType = DocumentType.RECEIPT.value
            refreshDocumentType()
        }
    }

    /** The date box's picked date is the document date. */
    fun setPaymentDate(date: Date) = setDate(date)

    /** The type label follows the stored document type. */
    private fun refreshDocumentType() = refreshDateFieldText()

    /**
     * Downloads the Zennera custom data (the payloads) again; the payloads screen lists them from
     * the local store.
     */
    fun loadAppSettings() {
        // Refreshes only the ZENNERA integration's custom data.
        settings.forIntegration(Integration.ZENNERA).update()
    }

    // The header and the status line (verified or not), and the amounts as their boxes show
    // them once they lose focus: read by the form's binding.
    fun getHeaderText(): String = screenTitle

    fun getInfoText(): String? = getPhotoStatusText()

    /**
     * Each getter formats from metadata on every call, so it reflects the stored value even where
     * a display field has not been refreshed.
     */
    fun getFormattedTotal(): String? = formatTotal()

    fun getFormattedFirstAmount(): String? = formatFirstAmount()

    fun getFormattedSecondAmount(): String? = formatSecondAmount()

    fun getFormattedThirdAmount(): String? = formatThirdAmount()

    fun getFormattedFourthAmount(): String? = formatFourthAmount()
}

/*
 * InvoiceData's members under the names this form uses (see quaveren/BasicMetadataConverter and
 * zennera/AmountTextWatchers.kt): the description is the currency, the four amounts are the low,
 * middle, high and zero VAT amounts.
 */
private var InvoiceData.description: String?
    get() = paymentTerms
    set(value) {
        paymentTerms = value
    }
/**
 * Being private, these names exist only in this file; other code sees the InvoiceData members
 * directly.
 */
private var InvoiceData.firstAmount: Double?
    get() = discount
    set(value) {
        discount = value
    }
private var InvoiceData.secondAmount: Double?
    get() = total
    set(value) {
        total = value
    }
private var InvoiceData.thirdAmount: Double?
    get() = totalVat
    set(value) {
        totalVat = value
    }
private var InvoiceData.fourthAmount: Double?
    get() = rounding
    set(value) {
        rounding = value
    }
/**
 * The scan result URL is kept in InvoiceData.text, which only handleSelectedOption writes in this
 * file.
 */
private var InvoiceData.smartScanResultUrl: String?
    get() = text
    set(value) {
        text = value
    }
