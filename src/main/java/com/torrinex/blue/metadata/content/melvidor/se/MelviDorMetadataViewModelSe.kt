package com.torrinex.blue.metadata.content.melvidor.se

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import app.payment.ui.PaymentTypeViewModel
import app.update.UpdateEvent
import dependency.DependencyProvider
import document.model.DocumentType
import invoice.InvoiceData

/**
 * Swedish invoice metadata with only an invoice number. It is visible under the same payment type
 * and document type rules as the Norwegian model.
 */
class MelviDorMetadataViewModelSe(
    dependencyProvider: DependencyProvider,
    savedStateHandle: SavedStateHandle,
) : PaymentTypeViewModel(dependencyProvider, savedStateHandle) {

    @JvmField val invoiceNumber = ObservableField<String>()
    @JvmField val invoiceNumberText = ObservableField<String>()
    @JvmField val visibility = ObservableInt()

    init {
        invoiceNumberText.set(metadata.invoiceNumber)
        visibility.set(computeVisibility())
    }

    override fun onUpdateFinished(event: UpdateEvent.UpdateFinished) {
        val document = event.result
        val metadata = document.metadata
        val invoiceNumber = metadata.vendorTaxNumber
        // The invoice number is filled from the scanned vendorTaxNumber, and only while none is
        // stored, so user input is kept.
        if (invoiceNumber != null && this.metadata.invoiceNumber == null ) {
            this.invoiceNumber.set(invoiceNumber)
            this.metadata.invoiceNumber = invoiceNumber
            invoiceNumberText.set(invoiceNumber)
        }
        // The base handler runs after the merge, so it sees the filled-in invoice number.
        super.onUpdateFinished(event)
    }

    override fun onPaymentTypeChanged(paymentTypeId: Int) {
        super.onPaymentTypeChanged(paymentTypeId)
        visibility.set(computeVisibility())
    }

    private fun computeVisibility(): Int = when {
        getPaymentTypeVisibility() == View.GONE -> View.GONE
        metadata.documentType == DocumentType.INVOICE.value -> View.VISIBLE
        else -> View.GONE
    }
}

/* The OCR number of the Swedish payment, under the name this view model uses (see notes/InvoiceData.md). */
private var InvoiceData.invoiceNumber: String?
    get() = ocrNumber
    set(value) {
        ocrNumber = value
    }
