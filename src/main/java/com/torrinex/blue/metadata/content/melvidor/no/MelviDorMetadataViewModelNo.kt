/*
 * Backs the Norwegian invoice form, adding three amounts and a KID on top of the payment-type
 * screen, each stored in InvoiceData through the file-private extension properties at the end.
 * Each field has a live observable filled from a scan result, a display text formatted from the
 * stored value, and a TextWatcher that writes the user's edits back to the stored value. The extra
 * block shows only for invoices with a visible payment type section. Validation adds a KID length
 * check to the base check. The getters at the end expose all of this to the layout.
 */
package com.torrinex.blue.metadata.content.melvidor.no

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import app.common.UniqueEvent
import app.metadata.melvidor.MetadataEvent
import app.payment.ui.PaymentTypeViewModel
import app.update.UpdateEvent
import com.torrinex.blue.expense.R
import dependency.DependencyProvider
import document.model.DocumentType
import input.AfterTextChangedWatcher as LengthLimitedTextWatcher
import textwatcher.SimpleTextWatcher
import textinput.DecimalKeyListener
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import invoice.InvoiceData

class MelviDorMetadataViewModelNo(
    dependencyProvider: DependencyProvider,
    savedStateHandle: SavedStateHandle,
) : PaymentTypeViewModel(dependencyProvider, savedStateHandle) {

    /**
     * Each of these live copies is set only in onUpdateFinished. The fields ending in Text hold
     * the formatted stored values that the boxes show.
     */
    @JvmField val kidNumber = ObservableField<String>()
    @JvmField val totalAmount = ObservableField<String>()
    @JvmField val vatAmount = ObservableField<String>()
    @JvmField val roundingAmount = ObservableField<String>()
    @JvmField val totalAmountText = ObservableField<String>()
    @JvmField val vatAmountText = ObservableField<String>()
    @JvmField val roundingAmountText = ObservableField<String>()
    @JvmField val kidNumberText = ObservableField<String>()
    @JvmField val visibility = ObservableInt()

    /**
     * The display texts come from the stored values, while the live fields stay empty until a scan
     * finishes.
     */
    init {
        totalAmountText.set(formatTotalAmount())
        vatAmountText.set(formatVatAmount())
        roundingAmountText.set(formatRoundingAmount())
        kidNumberText.set(metadata.kidNumber)
        visibility.set(computeVisibility())
    }

    /**
     * Copies each scanned value into the form only when the stored one is empty, so a value
     * already stored survives a later scan. Each copy sets the live field, the stored value and
     * the display text. The scan's netAmount fills the rounding amount and its vendorAddress fills
     * the KID.
     */
    override fun onUpdateFinished(event: UpdateEvent.UpdateFinished) {
        val document = event.result
        val metadata = document.metadata

        val totalAmount = metadata.totalAmount

        // For example, a scanned total of 1234.5 with no stored total sets the live field to
        // "1,234.50" under an English locale and stores 1234.5.
        if (totalAmount != null && this.metadata.totalAmount == null) {
            val returnValue = String.format(Locale.getDefault(), "%,.2f", totalAmount)
            this.totalAmount.set(returnValue)
            this.metadata.totalAmount = metadata.totalAmount
            totalAmountText.set(formatTotalAmount())
        }

        val vatAmount = metadata.vatAmount

        if (vatAmount != null && this.metadata.vatAmount == null) {
            val returnValue = String.format(Locale.getDefault(), "%,.2f", vatAmount)
            this.vatAmount.set(returnValue)
            this.metadata.vatAmount = metadata.vatAmount
            vatAmountText.set(formatVatAmount())
        }

        val netAmount = metadata.netAmount

        if (netAmount != null && this.metadata.roundingAmount == null) {
            val returnValue = String.format(Locale.getDefault(), "%,.2f", netAmount)
            this.roundingAmount.set(returnValue)
            this.metadata.roundingAmount = metadata.netAmount
            roundingAmountText.set(formatRoundingAmount())
        }

        val vendorAddress = metadata.vendorAddress
        if (vendorAddress != null && this.metadata.kidNumber == null ) {
            kidNumber.set(vendorAddress)
            this.metadata.kidNumber = vendorAddress
            kidNumberText.set(vendorAddress)
        }
        super.onUpdateFinished(event)
    }

    /**
     * Recomputed after the base call, so the check sees the payment type visibility as that call
     * leaves it.
     */
    override fun onPaymentTypeChanged(paymentTypeId: Int) {
        super.onPaymentTypeChanged(paymentTypeId)
        visibility.set(computeVisibility())
    }

    /**
     * Because && stops at the first false, the KID check and its message are skipped here whenever
     * the base validation fails.
     */
    override fun nameResId(): Boolean {
        return super.nameResId() && validateKidNumber()
    }

    /**
     * A null KID passes. Anything shorter than two characters, including an empty string, posts
     * the short-KID message and fails: "7" fails and "70" passes. Clearing the box stores an empty
     * string through the KID watcher, so a cleared KID fails.
     */
    fun validateKidNumber(): Boolean {
        val metadata = this.metadata.kidNumber
        if ((metadata != null) && (metadata.length < 2)) {
            validationResult.value = UniqueEvent(MetadataEvent.ShowMessage(R.string.torrinex_blue_error_short_kid_number))
            return false
        }
        return true
    }

    fun getTotalAmountText(): ObservableField<String> {
        return totalAmountText
    }

    /**
     * Returns the total with default-locale grouping and two decimals, or null when no total is
     * stored.
     */
    fun formatTotalAmount(): String? {
        val totalAmount = metadata.totalAmount
        return totalAmount?.let { String.format(Locale.getDefault(), "%,.2f", it) }
    }

    /**
     * Each call builds a new watcher. On every edit it re-parses the whole box and stores the
     * result as the total, writing null when the box is empty or cannot be parsed.
     */
    fun createTotalAmountWatcher(): TextWatcher {
        return object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                var text = s.toString()
                var amount: Double? = null
                if (text.isNotEmpty()) {
                    try {
                        // a trailing decimal separator is dropped before parsing
                        if (text.endsWith(".") || text.endsWith(",")) {
                            text = text.substring(0, text.length - 1)
                        }
                        // Only the default locale's grouping separator is stripped, and
                        // NumberFormat then parses the leading number. Under an English locale
                        // "1,234." becomes "1,234", then "1234", then 1234.0, while "12abc" gives
                        // 12.0.
                        val ungrouped = text.replace(DecimalFormatSymbols().groupingSeparator.toString(), "")
                        amount = NumberFormat.getInstance().parse(ungrouped)?.toDouble()
                    } catch (e: ParseException) {
                        // unparsable input leaves the amount empty
                    }
                }
                metadata.totalAmount = amount
            }
        }
    }

    /**
     * Hidden whenever the payment type section is hidden; otherwise visible only for invoice
     * documents.
     */
    private fun computeVisibility(): Int = when {
        getPaymentTypeVisibility() == View.GONE -> View.GONE
        metadata.documentType == DocumentType.INVOICE.value -> View.VISIBLE
        else -> View.GONE
    }

    fun getVisibility(): ObservableInt {
        return visibility
    }

    fun getKidNumberText(): ObservableField<String> {
        return kidNumberText;
    }

    fun createKidNumberWatcher(): TextWatcher {
        // Stores the box's full text as the KID on every change, so an empty box stores an empty
        // string rather than null.
        return object : LengthLimitedTextWatcher(1) {
            override fun afterTextChanged(s: Editable) {
                metadata.kidNumber = s.toString()
            }
        }
    }

    fun getRoundingAmountText(): ObservableField<String> {
        return roundingAmountText
    }

    fun formatRoundingAmount(): String? {
        val roundingAmount = metadata.roundingAmount
        return roundingAmount?.let { String.format(Locale.getDefault(), "%,.2f", it) }
    }

    /**
     * Parses exactly as the total watcher does, but writes the rounding amount.
     */
    fun createRoundingAmountWatcher(): TextWatcher {
        return object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                var text = s.toString()
                var amount: Double? = null
                if (text.isNotEmpty()) {
                    try {
                        // a trailing decimal separator is dropped before parsing
                        if (text.endsWith(".") || text.endsWith(",")) {
                            text = text.substring(0, text.length - 1)
                        }
                        val ungrouped = text.replace(DecimalFormatSymbols().groupingSeparator.toString(), "")
                        amount = NumberFormat.getInstance().parse(ungrouped)?.toDouble()
                    } catch (e: ParseException) {
                        // unparsable input leaves the amount empty
                    }
                }
                metadata.roundingAmount = amount
            }
        }
    }

    fun getVatAmountText(): ObservableField<String> {
        return vatAmountText
    }

    fun formatVatAmount(): String? {
        val vatAmount = metadata.vatAmount
        return vatAmount?.let { String.format(Locale.getDefault(), "%,.2f", it) }
    }

    /**
     * Parses exactly as the total watcher does, but writes the VAT amount.
     */
    fun createVatAmountWatcher(): TextWatcher {
        return object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                var text = s.toString()
                var amount: Double? = null
                if (text.isNotEmpty()) {
                    try {
                        // a trailing decimal separator is dropped before parsing
                        if (text.endsWith(".") || text.endsWith(",")) {
                            text = text.substring(0, text.length - 1)
                        }
                        val ungrouped = text.replace(DecimalFormatSymbols().groupingSeparator.toString(), "")
                        amount = NumberFormat.getInstance().parse(ungrouped)?.toDouble()
                    } catch (e: ParseException) {
                        // unparsable input leaves the amount empty
                    }
                }
                metadata.vatAmount = amount
            }
        }
    }

    fun getVatAmountLiveText(): ObservableField<String> {
        return totalAmount
    }

    fun getKidNumber(): ObservableField<String> {
        return kidNumber
    }

    fun getTotalAmountLiveText(): ObservableField<String> {
        return roundingAmount
    }

    fun getRoundingAmountLiveText(): ObservableField<String> {
        return vatAmount;
    }

    /*
     * The form's values under the names its data-binding layout (blue_fragment_metadata_melvidor_no)
     * reads them by, box by box: the document type, invoice date, supplier name, total VAT amount,
     * KID, payment date, due date, invoice number, organisation number and currency rows, then the
     * total, VAT and rounding amounts, the payment method and the card number.
     */
    val accountLabelRes get() = date
    /**
     * These are getters, so each read returns the base property's current value rather than one
     * captured at construction.
     */
    val smartScanAccountValue get() = title
    val accountEnabled get() = canEditInvoiceObservable
    val headerText get() = invoiceDateObservable
    val smartScanDateValue get() = dueDateTextObservable
    val headerEnabled get() = canEditDateObservable
    val descriptionText get() = vendorNameObservable
    val smartScanDescriptionValue get() = vendorNameTextObservable
    val descriptionWatcher get() = vendorNameWatcher
    val smartScanVatAmountValue get() = taxAmountTextObservable
    val vatAmountWatcher get() = taxAmountWatcher
    val vatAmountVisibility get() = taxVisibilityObservable
    val currencyText get() = kidNumberText
    val smartScanCurrencyValue get() = kidNumber
    /**
     * Because this is a getter, every read builds a new KID watcher. The same holds for the note,
     * project and cost center watchers below.
     */
    val currencyWatcher get() = createKidNumberWatcher()
    val currencyVisibility get() = visibility
    val exchangeRateText get() = paymentDateObservable
    val smartScanExchangeRateValue get() = issueDateTextObservable
    val exchangeRateVisibility get() = paymentVisibilityObservable
    val supplierText get() = dueDateObservable
    /** The scan reads no due date (its issue date goes to the payment date), so this stays empty. */
    val smartScanSupplierValue = ObservableField<String>()
    val invoiceNumberText get() = invoiceNumberObservable
    val smartScanInvoiceNumberValue get() = invoiceNumberTextObservable
    val paymentDateText get() = taxNumberObservable
    val smartScanPaymentDateValue get() = taxNumberTextObservable
    val paymentDateWatcher get() = taxNumberWatcher
    val totalText get() = documentIdObservable
    val smartScanTotalValue get() = documentIdTextObservable
    val noteText get() = totalAmountText
    val smartScanNoteValue get() = totalAmount
    val noteWatcher get() = createTotalAmountWatcher()
    val projectText get() = vatAmountText
    val smartScanProjectValue get() = vatAmount
    val projectWatcher get() = createVatAmountWatcher()
    val costCenterText get() = roundingAmountText
    val smartScanCostCenterValue get() = roundingAmount
    val costCenterWatcher get() = createRoundingAmountWatcher()
    val extraInfoVisibility get() = methodVisibility
    val attachmentLabelRes get() = nameResId
    val smartScanAttachmentValue get() = selectedTypeId
    val quantityText get() = titleText
    val smartScanQuantityValue get() = selectedTypeText
    val quantityWatcher get() = createTitleWatcher()
    val quantityVisibility get() = cardVisibility
    val editsEnabled get() = canEditInvoiceObservable
    val checkBoxChecked get() = vatEnabledFlag
    val checkBoxEnabled get() = vatEnabledObservable
    /** The note box shows what its watcher (DetailsViewModel.NoteTextWatcher) writes. */
    val bodyText = ObservableField<String>(metadata.id)
    val bodyWatcher get() = createTextWatcher()
    val bodyEnabled get() = canEditInvoiceObservable
    val cancelButtonText get() = sendButtonTitle
    val attachmentVisibility get() = attachVisibility
    val scrollVisibility get() = draftVisibility
    val exchangeCurrencyVisibility get() = draftVisibility
    val statusVisibility get() = shareVisibility
    /**
     * Every read returns a new DecimalKeyListener.
     */
    val amountKeyListener get() = DecimalKeyListener()

    /**
     * Returns the base photo status text as the exchange currency label.
     */
    fun getExchangeCurrencyText(): String? = getPhotoStatusText()
}

/*
 * The Norwegian amounts and KID under the names this view model uses (see quaveren/BasicMetadataConverter):
 * the total, VAT and rounding boxes hold the low, middle and high VAT amounts, as the scan's
 * totalAmount, vatAmount and netAmount do.
 */
private var InvoiceData.totalAmount: Double?
    get() = discount
    set(value) {
        // The total is stored in discount, so setting either one sets the other, and the empty
        // check in onUpdateFinished reads discount.
        discount = value
    }

private var InvoiceData.vatAmount: Double?
    get() = total
    set(value) {
        // The VAT amount is stored in total.
        total = value
    }

private var InvoiceData.roundingAmount: Double?
    get() = totalVat
    set(value) {
        // The rounding amount is stored in totalVat.
        totalVat = value
    }

private var InvoiceData.kidNumber: String?
    get() = comment
    set(value) {
        // The KID is stored in comment, so a null comment is the case that validateKidNumber lets
        // pass.
        comment = value
    }

