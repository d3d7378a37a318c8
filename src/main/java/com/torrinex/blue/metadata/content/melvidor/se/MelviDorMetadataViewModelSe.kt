/*
 * Backs the Swedish invoice form, adding the OCR number on top of the payment-type screen, stored
 * in InvoiceData.ocrNumber through the invoiceNumber extension at the end. A finished scan fills
 * it from the result's vendorTaxNumber only when none is stored. The block shows only for invoices
 * whose payment type section is visible. The @JvmField block exposes these and the base
 * observables under the names the layout binds to.
 */
package com.torrinex.blue.metadata.content.melvidor.se

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import app.payment.ui.PaymentTypeViewModel
import app.update.UpdateEvent
import androidx.databinding.ObservableBoolean
import base.BaseMetadataViewModel
import dependency.DependencyProvider
import document.model.DocumentType
import invoice.InvoiceData

class MelviDorMetadataViewModelSe(
    dependencyProvider: DependencyProvider,
    savedStateHandle: SavedStateHandle,
) : PaymentTypeViewModel(dependencyProvider, savedStateHandle), BaseMetadataViewModel {

    /**
     * invoiceNumber holds the scanned value and invoiceNumberText the value shown in the box; init
     * seeds the latter from the stored OCR number.
     */
    @JvmField val invoiceNumber = ObservableField<String>()
    @JvmField val invoiceNumberText = ObservableField<String>()
    @JvmField val visibility = ObservableInt()

    init {
        invoiceNumberText.set(metadata.invoiceNumber)
        visibility.set(computeVisibility())
    }

    /**
     * Fills only an empty number, so an OCR number already stored is kept. The base handling runs
     * after the merge.
     */
    override fun onUpdateFinished(event: UpdateEvent.UpdateFinished) {
        val document = event.result
        val metadata = document.metadata
        val invoiceNumber = metadata.vendorTaxNumber
        // For example, a scan with vendorTaxNumber set and no stored OCR number puts that value
        // into the live field, the stored number and the display text. A stored number leaves all
        // three unchanged.
        if (invoiceNumber != null && this.metadata.invoiceNumber == null ) {
            this.invoiceNumber.set(invoiceNumber)
            this.metadata.invoiceNumber = invoiceNumber
            invoiceNumberText.set(invoiceNumber)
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
     * Hidden whenever the payment type section is hidden; otherwise visible only when the document
     * type is INVOICE, so any other document type stays hidden.
     */
    private fun computeVisibility(): Int = when {
        getPaymentTypeVisibility() == View.GONE -> View.GONE
        metadata.documentType == DocumentType.INVOICE.value -> View.VISIBLE
        else -> View.GONE
    }

    /*
     * The form's values under the names its data-binding layout (blue_fragment_metadata_melvidor_se)
     * reads them by, box by box: the document type, invoice date, supplier name, total VAT amount,
     * OCR number, payment date, due date, invoice number, organisation number, currency and amount
     * rows, then the payment method and the card number.
     */
    @JvmField val amountLabelRes: ObservableInt = date
    /**
     * Each field holds the base observable itself, captured at construction, so setting a value
     * through either name changes one object. Several layout names share one observable, such as
     * contentVisibility and titleVisibility, which both use draftVisibility.
     */
    @JvmField val bankAccountSmartScan: ObservableField<String> = title
    @JvmField val bankAccountEnabled: ObservableBoolean = canEditInvoiceObservable
    @JvmField val headerText: ObservableField<String?> = invoiceDateObservable
    @JvmField val descriptionSmartScan: ObservableField<String> = dueDateTextObservable
    @JvmField val headerEnabled: ObservableBoolean = canEditDateObservable
    @JvmField val dateText: ObservableField<String> = vendorNameObservable
    @JvmField val dateSmartScan: ObservableField<String> = vendorNameTextObservable
    @JvmField val amountText: ObservableField<String?> = taxAmountObservable
    @JvmField val accountSmartScan: ObservableField<String> = taxAmountTextObservable
    @JvmField val accountVisibility: ObservableInt = taxVisibilityObservable
    /**
     * The OCR number row binds to this class's own fields rather than to a base observable.
     */
    @JvmField val quantityText: ObservableField<String> = invoiceNumberText
    @JvmField val quantitySmartScan: ObservableField<String> = invoiceNumber
    /**
     * Shares the visibility that computeVisibility keeps up to date.
     */
    @JvmField val quantityVisibility: ObservableInt = visibility
    @JvmField val vatText: ObservableField<String> = paymentDateObservable
    @JvmField val vatSmartScan: ObservableField<String> = issueDateTextObservable
    @JvmField val vatVisibility: ObservableInt = paymentVisibilityObservable
    @JvmField val vatRateText: ObservableField<String?> = dueDateObservable
    /** The scan reads no due date (its issue date goes to the payment date), so this stays empty. */
    @JvmField val vatRateSmartScan = ObservableField<String>()
    @JvmField val priceText: ObservableField<String> = invoiceNumberObservable
    @JvmField val priceSmartScan: ObservableField<String> = invoiceNumberTextObservable
    @JvmField val discountText: ObservableField<String> = taxNumberObservable
    @JvmField val discountSmartScan: ObservableField<String> = taxNumberTextObservable
    @JvmField val totalText: ObservableField<String> = documentIdObservable
    @JvmField val totalSmartScan: ObservableField<String?> = documentIdTextObservable
    @JvmField val noteText: ObservableField<String> = amountObservable
    @JvmField val totalAmountSmartScan: ObservableField<String> = amountTextObservable
    @JvmField val noteVisibility: ObservableInt = methodVisibility
    @JvmField val categorySmartScan: ObservableField<Int?> = selectedTypeId
    @JvmField val projectLabelRes: ObservableInt = nameResId
    @JvmField val projectText: ObservableField<String?> = titleText
    @JvmField val projectSmartScan: ObservableField<String?> = selectedTypeText
    @JvmField val projectVisibility: ObservableInt = cardVisibility
    @JvmField val editable: ObservableBoolean = canEditInvoiceObservable
    @JvmField val checkBoxChecked: ObservableBoolean = vatEnabledFlag
    @JvmField val checkBoxEnabled: ObservableBoolean = vatEnabledObservable
    /** The note box shows what its watcher (DetailsViewModel.NoteTextWatcher) writes. */
    @JvmField val bodyText = ObservableField<String>(metadata.id)
    @JvmField val bodyTextEnabled: ObservableBoolean = canEditInvoiceObservable
    @JvmField val cancelButtonText: ObservableField<String> = sendButtonTitle
    @JvmField val errorVisibility: ObservableInt = attachVisibility
    @JvmField val contentVisibility: ObservableInt = draftVisibility
    @JvmField val titleVisibility: ObservableInt = draftVisibility
    @JvmField val statusVisibility: ObservableInt = shareVisibility

    /**
     * Returns the base screenTitle as the summary text.
     */
    fun getSummaryText(): String = screenTitle
}

/* The OCR number of the Swedish payment, under the name this view model uses (see quaveren/BasicMetadataConverter). */
private var InvoiceData.invoiceNumber: String?
    get() = ocrNumber
    set(value) {
        // Setting the OCR number writes ocrNumber directly, and the null check in onUpdateFinished
        // also reads ocrNumber.
        ocrNumber = value
    }
