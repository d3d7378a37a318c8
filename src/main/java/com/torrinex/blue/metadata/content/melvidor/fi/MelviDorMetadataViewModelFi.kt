package com.torrinex.blue.metadata.content.melvidor.fi

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel
import dependency.DependencyProvider
import document.model.DocumentType
import invoice.InvoiceData

class MelviDorMetadataViewModelFi(
    dependencyProvider: DependencyProvider,
    savedStateHandle: SavedStateHandle
) : MelviDorMetadataViewModel(dependencyProvider, savedStateHandle) {

    val organisationIdText = ObservableField<String>()

    val invoiceSectionVisibility = ObservableInt()

    init {
        organisationIdText.set(invoiceData.organisationId)
        invoiceSectionVisibility.set(computeInvoiceVisibility())
    }

    override fun onDocumentTypeChanged(documentType: Int) {
        // The base handling runs first, and the invoice visibility is recomputed afterwards from
        // the resulting state.
        super.onDocumentTypeChanged(documentType)
        invoiceSectionVisibility.set(computeInvoiceVisibility())
    }

    /**
     * A hidden section always hides the invoice fields. Otherwise they show only for the invoice
     * document type.
     */
    fun computeInvoiceVisibility(): Int {
        if (currentVisibility() == View.GONE) {
            return View.GONE
        }
        return if (invoiceData.documentType == DocumentType.INVOICE.value) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

/* The supplier's organisation number, under the name this view model uses (see notes/InvoiceData.md). */
private val InvoiceData.organisationId: String?
    get() = customerVat
