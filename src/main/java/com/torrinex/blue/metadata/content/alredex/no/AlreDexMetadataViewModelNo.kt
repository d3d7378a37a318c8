/*
 * Adds a Norwegian organisation number box and a KID row to the extra-data view model. When an
 * update finishes, a scanned organisation number fills the invoice and the box only if the invoice
 * has none yet. Then the parent's handling runs. The number is stored in customerVat, the same
 * invoice field the parent uses for its currency.
 */
package com.torrinex.blue.metadata.content.alredex.no

import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData
import app.di.AppServices
import app.update.UpdateEvent
import app.document.interpreted.InterpretedDocumentMetadata
import invoice.InvoiceData

class AlreDexMetadataViewModelNo(
    appServices: AppServices,
    savedStateHandle: SavedStateHandle
) : AlreDexMetadataViewModelWithExtraData(appServices, savedStateHandle) {

    /**
     * Seeded from customerVat in init, and set again when a scan fills an empty customerVat.
     */
    val norwegianOrgNumber = ObservableField<String>()

    /** The KID row (NoteTextWatcher writes it). */
    val kidText = ObservableField<String>(invoiceData.kid)

    init {
        norwegianOrgNumber.set(invoiceData.norwegianOrgNumber)
    }

    override fun handleSelectedOption(status: UpdateEvent.UpdateFinished) {
        val metadata = status.result.metadata
        // The scanned value is the first of the metadata's totals; when totals is null the step is
        // skipped.
        metadata.norwegianOrgNumber?.let { norwegianOrgNumber ->
            if (invoiceData.norwegianOrgNumber == null) {
                invoiceData.norwegianOrgNumber = norwegianOrgNumber
                this.norwegianOrgNumber.set(norwegianOrgNumber)
            }
        }

        // Runs after the copy above, so the parent's applyDescription finds customerVat already
        // filled and skips its own copy. A scanned organisation number therefore wins over the
        // description value.
        super.handleSelectedOption(status)
    }
}

/* The organisation number of the counterparty, as entered and as scanned (see quaveren/BasicMetadataConverter). */
private var InvoiceData.norwegianOrgNumber: String?
    get() = customerVat
    set(value) {
        customerVat = value
    }

private val InterpretedDocumentMetadata.norwegianOrgNumber: String?
    get() = totals?.first

/* The KID of the payment (KID). */
private val InvoiceData.kid: String?
    get() = comment

