package com.torrinex.blue.metadata.content.galnolix

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import app.bottomslide.DocumentDetailsViewModel
import app.common.MutableUniqueEventLiveData
import app.galnolix.MetadataAction
import app.galnolix.taxAmount
import app.update.UpdateEvent
import di.DependencyComponent
import invoice.InvoiceData
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Date
import androidx.lifecycle.MutableLiveData
import app.datepicker.DatePickerDate
import app.injection2.createUtcDate
import app.document.interpreted.InterpretedDocumentMetadata
import totals.DocumentTotals

class GalnolixMetadataViewModel(
    dependencies: DependencyComponent,
    savedStateHandle: SavedStateHandle
) : DocumentDetailsViewModel<InvoiceData>(
    dependencies,
    savedStateHandle
) {

    val dateEvents: MutableUniqueEventLiveData<MetadataAction> = MutableUniqueEventLiveData()
    val rateText = ObservableField<String>()
    val amountText = ObservableField<String>()
    val referenceText = ObservableField<String>()
    val dateText = ObservableField<String>()
    val nameText = ObservableField<String>()
    val secondAmountText: ObservableField<String> = ObservableField()
    val rateDisplay: ObservableField<String> = ObservableField()
    val nameDisplay: ObservableField<String> = ObservableField()
    val rateTextDisplay: ObservableField<String> = ObservableField()

    /** The document's InvoiceData under the names the form's screen and binding use. */
    val metaData: InvoiceData
        get() = metadata
    val document: InvoiceData
        get() = metadata

    /**
     * Display fields start from whatever metadata exists when the view model is built. Each one is
     * null when its source value is null.
     */
    init {
        secondAmountText.set(formattedAmount())
        nameDisplay.set(metaData.name)
        rateDisplay.set(formattedRate())
        rateTextDisplay.set(getRateText())
    }

    override fun handleSelectedOption(status: UpdateEvent.UpdateFinished) {
        val galnolixDocument = status.result

        // Rate, amount and name fill only empty fields and never replace a value already present.
        // Reference and date are overwritten whenever the update supplies them.
         galnolixDocument.metadata.reference?.let { newRef ->
                referenceText.set(newRef)
                metaData.ocrNumber = newRef
             // The rate text display mirrors the reference through getRateText, so it must be
             // refreshed after the reference changes.
             rateTextDisplay.set(getRateText())
        }

        galnolixDocument.metadata.date?.let { newDate ->
                metaData.date = newDate
                refreshDateField()
                // Formats the date in the default locale's default date style.
                dateText.set(SimpleDateFormat.getDateInstance().format(newDate))
                dateEvents.setEvent(MetadataAction.DateUpdate(newDate))
        }

        galnolixDocument.metadata.amount?.let { newAmount ->
            if (metaData.amount == null) {
                amountText.set(String.format(Locale.getDefault(), "%,.2f", newAmount))
                metaData.amount = newAmount
                secondAmountText.set(formattedAmount())
            }
        }

         galnolixDocument.metadata.counterparty?.name?.let { newName ->
            if (metaData.name == null) {
                nameText.set(newName)
                metaData.name = newName
                nameDisplay.set(newName)
            }
        }

        // Replaced on every finished update, whichever metadata fields came back.
        metaData.sourceValue = galnolixDocument.smartScanResultUrl
    }

    fun getRateText(): String? = metaData.ocrNumber


    fun formattedAmount(): String? = metaData.amount?.let {
        String.format(Locale.getDefault(), "%,.2f", it)
    }

    fun formattedRate(): String? = metaData.exchangeRate?.let {
        String.format(Locale.getDefault(), "%,.2f", it)
    }



    /** A date picked in the date picker becomes the document date. */
    fun updateDate(date: DatePickerDate) {
        metaData.date = createUtcDate(date.year, date.monthOfYear, date.dayOfMonth)
        refreshDateField()
    }

    /** Shows the label of the document type again. */
    fun onDocumentTypeChanged() = refreshDateFieldText()

    fun formatCurrency(): String? = metaData.paymentTerms

    /** The currency code, as the currency field shows it and the currency sheet is opened with. */
    fun getCurrency(): String? = metaData.paymentTerms

    val currencyData = MutableLiveData<String?>(formatCurrency())

    /*
     * The form's rows under the names its data-binding layout uses, each with the entered value
     * and the scanned one (...SmartScanValue): type (last box), date (primary box), supplier name
     * (secondary box), amount (tertiary box), total VAT amount (quaternary box) and currency
     * (quinary box); the note box, the send button's title and the form's states.
     */
    @JvmField val actions: MutableUniqueEventLiveData<MetadataAction> = dateEvents
    @JvmField val primaryTextResId: ObservableInt = date
    @JvmField val primarySmartScanValue: ObservableField<String> = dateText
    @JvmField val secondaryText: ObservableField<String> = dateDisplayText
    @JvmField val secondarySmartScanValue: ObservableField<String> = nameText
    @JvmField val tertiaryText: ObservableField<String> = nameDisplay
    @JvmField val tertiarySmartScanValue: ObservableField<String> = amountText
    @JvmField val quaternaryText: ObservableField<String> = secondAmountText
    @JvmField val quaternarySmartScanValue = ObservableField<String>()
    @JvmField val quinaryText = ObservableField<String>(formatQuinaryText())
    @JvmField val quinarySmartScanValue: ObservableField<String> = rateText
    @JvmField val lastSmartScanValue = ObservableField<String>()
    @JvmField val trailingText = ObservableField<String>(getCurrency())
    @JvmField val noteText = ObservableField<String>(metaData.id)
    @JvmField val cancelButtonText: ObservableField<String> = removeButtonTitle
    @JvmField val progressVisibility: ObservableInt = shareVisibility
    @JvmField val firstRowVisibility: ObservableInt = draftVisibility
    @JvmField val secondRowVisibility = ObservableInt(View.VISIBLE)
    /** A document the accountant verified is shown, not edited. */
    @JvmField val fieldsEnabled = ObservableBoolean(!metaData.verified)

    fun getHeaderText(): String? = title.get()

    fun formatQuaternaryText() = formattedAmount()

    fun formatQuinaryText(): String? = metaData.taxAmount?.let {
        String.format(Locale.getDefault(), "%,.2f", it)
    }
}

/* The Galnolix values under the names this view model uses (see quaveren/BasicMetadataConverter). */
private var InvoiceData.amount: Double?
    get() = totalWithoutVat
    set(value) {
        totalWithoutVat = value
    }

/** Supplier name (Name). */
private var InvoiceData.name: String?
    get() = customerNumber
    set(value) {
        customerNumber = value
    }

private var InvoiceData.sourceValue: String?
    get() = text
    set(value) {
        text = value
    }

/* The scan values under the names this view model reads: the payment reference (OCR), the
 * invoice date, the amount (DueAmount) and the sender. */
private val InterpretedDocumentMetadata.reference: String?
    get() = vendorTaxNumber
private val InterpretedDocumentMetadata.date: Date?
    get() = dueDate
private val InterpretedDocumentMetadata.amount: Double?
    get() = confidence
private val InterpretedDocumentMetadata.counterparty: DocumentTotals?
    get() = totals

private val DocumentTotals.name: String?
    get() = supplierName
