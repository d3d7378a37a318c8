package com.torrinex.blue.metadata.content.administration.other

import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import app.dependencies.Dependencies
import app.invoice.DocumentViewModel
import app.update.UpdateEvent
import java.util.Locale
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
        amountText2.set(formatAmount2())
        currencyText.set(metadata.vendorTaxNumber)
    }

    override fun refreshFields() {
        super.refreshFields()
        currencyText.set(metadata.vendorTaxNumber)
        amountText2.set(formatAmount2())
    }

    /**
     * A finished update fills only fields that are still null, so values already set are kept. The
     * base handling runs after these fields are filled.
     */
    override fun handleSelectedOption(status: UpdateEvent.UpdateFinished){
        val newDocument = status.result
        val newMetaData = newDocument.metadata
        val vendorTaxNumber1: String? = newMetaData.vendorTaxNumber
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
                totalText.set(String.format(Locale.getDefault(), "%,.2f", total))
                metadata.taxAmount = total
                amountText2.set(formatAmount2())
            }
        }
        super.handleSelectedOption(status)
    }

    /**
     * Returns null while no tax amount is set. Otherwise it uses two decimals with the default
     * locale's grouping, e.g. 1234.5 becomes "1,234.50" in an English locale.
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
}

/* The administration values under the names this view model uses (see notes/InvoiceData.md). */
private var InvoiceData.vendorTaxNumber: String?
    get() = ocrNumber
    set(value) {
        ocrNumber = value
    }

private var InvoiceData.taxAmount: Double?
    get() = paidAmount
    set(value) {
        paidAmount = value
    }

