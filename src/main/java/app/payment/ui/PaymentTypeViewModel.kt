/*
 * Holds the payment part of a document's metadata screen: the payment type, the vendor name used
 * as title, and the visibility of the method and card rows. Each change to the document or payment
 * type goes through a method that recomputes the dependent observable fields. Scan results fill
 * only fields the user left empty. Clicks on the method row post a PaymentTypeEvent that the
 * fragment observes.
 */
package app.payment.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

import app.update.UpdateEvent
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel
import dependency.DependencyProvider
import document.model.DocumentType
import paymentmethod.PaymentMethod
import textwatcher.SimpleTextWatcher
import androidx.lifecycle.SavedStateHandle
import invoice.InvoiceData

abstract class PaymentTypeViewModel(
    dependencyProvider: DependencyProvider,
    savedStateHandle: SavedStateHandle
) : MelviDorMetadataViewModel(dependencyProvider, savedStateHandle) {

    val paymentTypeEvents = MutableLiveData<PaymentTypeEvent>()
    val selectedTypeId = ObservableField<Int?>()
    val selectedTypeText = ObservableField<String?>()
    val titleText = ObservableField<String?>()
    val cardVisibility = ObservableInt()
    val nameResId = ObservableInt()
    val methodVisibility = ObservableInt()

    /**
     * Fields start from the document as it stands at construction; later changes reach them only
     * through the methods below.
     */
    init {
        titleText.set(document.vendorName)
        cardVisibility.set(computeCardVisibility())
        nameResId.set(computeNameResId())
        methodVisibility.set(computeMethodVisibility())
    }

    override fun onStatusChanged(status: UpdateEvent.UpdateFinished) {
        val metadata = status.result.metadata
        val itemCount = metadata.itemCount
        // Scan values only fill gaps: the item count becomes the payment type, and the vendor name
        // becomes the title, only when the document has none yet.
        if (itemCount != null && document.paymentType == null) {
            selectedTypeId.set(itemCount)
            setSelectedType(metadata.itemCount)
        }
        if (metadata.vendorName != null && document.vendorName == null) {
            selectedTypeText.set(metadata.vendorName)
            document.vendorName = metadata.vendorName
            titleText.set(metadata.vendorName)
        }
        super.onStatusChanged(status)
        // The scan may have set the document and payment type; both visibilities read them.
        methodVisibility.set(computeMethodVisibility())
        cardVisibility.set(computeCardVisibility())
    }

    override fun setDocumentType(type: Int) {
        super.setDocumentType(type)
        methodVisibility.set(computeMethodVisibility())
        cardVisibility.set(computeCardVisibility())
    }

    /**
     * Visibility codes 0, 4 and 8 match View.VISIBLE, INVISIBLE and GONE. For example, a receipt
     * paid by credit card gives 0, a receipt with another type or none gives 4, and any
     * non-receipt gives 8.
     */
    fun computeCardVisibility(): Int {
        if (computeMethodVisibility() == 8) {
            return 8
        }
        val type = document.paymentType
        return if (type != null && type == PaymentMethod.CREDIT_CARD.value) {
            0
        } else {
            4
        }
    }

    fun createTitleWatcher(): TextWatcher {
        return TitleTextWatcher()
    }

    fun computeNameResId(): Int {
        // With no payment type, the NONE method's name is shown.
        val resId = document.paymentType?.let { PaymentMethod.resolveNameRes(it.toInt()) } ?: PaymentMethod.NONE.nameRes
        return resId
    }

    fun computeMethodVisibility(): Int {
        return if (document.documentType == DocumentType.RECEIPT.value) 0 else 8
    }

    fun emitPaymentMethodClick() {
        val type = document.paymentType ?: PaymentMethod.NONE.value
        val event = PaymentTypeEvent.PaymentMethodClick(type)
        // LiveData.setValue must run on the main thread.
        paymentTypeEvents.value = event
    }

    fun setSelectedType(type: Int?) {
        document.paymentType = if (type == null) null else type
        nameResId.set(computeNameResId())
    }

    override fun onDocumentTypeSelected(type: Int) {
        // Choosing an invoice clears the payment type, vendor name and title before the base class
        // handles the switch.
        if (type == DocumentType.INVOICE.value) {
            setSelectedType(null)
            document.vendorName = null
            titleText.set(null)
        }
        super.onDocumentTypeSelected(type)
    }

    inner class TitleTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            // Writes each edit straight to the document; titleText is not updated, so it keeps the
            // last value set from code.
            document.vendorName = s.toString()
        }
    }

    /** Called after the document type changed, for the forms to refresh what depends on it. */
    open fun onPaymentTypeChanged(paymentTypeId: Int) {}

    override fun onDocumentTypeChanged(documentType: Int) {
        super.onDocumentTypeChanged(documentType)
        // The hook receives the document type value.
        onPaymentTypeChanged(documentType)
    }

    /** The checks before the screen may be left; the forms add their own. */
    open fun nameResId(): Boolean = clearReceiptFields()

    /**
     * Back navigation is allowed only when nameResId() returns true, which by default is the
     * result of clearReceiptFields().
     */
    override fun isBackAllowed() = nameResId()

    /** The payment method row of the country forms' layouts. */
    fun onCategoryClick() = emitPaymentMethodClick()
}

/* The payment details of a receipt under the names this view model uses (see quaveren/BasicMetadataConverter). */
private var InvoiceData.vendorName: String?
    get() = projectName
    set(value) {
        projectName = value
    }

/**
 * paymentType reads and writes paymentTermDays, so the CREDIT_CARD check and the name lookup above
 * both work on that field.
 */
private var InvoiceData.paymentType: Int?
    get() = paymentTermDays
    set(value) {
        paymentTermDays = value
    }

