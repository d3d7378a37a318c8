/*
 * Adds a Swedish organisation number box and an OCR number row to the extra-data view model. The
 * number is stored in the invoice's customerVat, the field the parent also uses as its currency.
 * On each finished update, a scanned number is copied only into an empty customerVat, before the
 * parent's handling runs.
 */
package com.torrinex.blue.metadata.content.alredex.se

import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData
import app.di.AppServices
import app.update.UpdateEvent
import app.document.interpreted.InterpretedDocumentMetadata
import invoice.InvoiceData

class AlreDexMetadataViewModelSe(
    appServices: AppServices,
    savedStateHandle: SavedStateHandle
) : AlreDexMetadataViewModelWithExtraData(appServices, savedStateHandle) {

    /**
     * Seeded from customerVat in init, and updated only when handleSelectedOption fills an empty
     * customerVat.
     */
    val swedishOrgNumber = ObservableField<String>()

    /** The OCR number row (EmailTextWatcher writes the OCR number). */
    val ocrNumberText = ObservableField<String>(invoiceData.ocrNumber)

    init {
        swedishOrgNumber.set(invoiceData.swedishOrgNumber)
    }

    override fun handleSelectedOption(status: UpdateEvent.UpdateFinished) {
        val metadata = status.result.metadata
        // Takes the first of the scanned totals; a null totals or a null first value leaves the
        // invoice unchanged.
        metadata.swedishOrgNumber?.let { swedishOrgNumber ->
            if (invoiceData.swedishOrgNumber == null) {
                invoiceData.swedishOrgNumber = swedishOrgNumber
                this.swedishOrgNumber.set(swedishOrgNumber)
            }
        }

        // By the time the parent checks customerVat here it is non-null, so the description value
        // no longer overwrites it.
        super.handleSelectedOption(status)
    }

}

/* The organisation number of the counterparty, as entered and as scanned (see quaveren/BasicMetadataConverter). */
private var InvoiceData.swedishOrgNumber: String?
    get() = customerVat
    set(value) {
        customerVat = value
    }

private val InterpretedDocumentMetadata.swedishOrgNumber: String?
    get() = totals?.first

