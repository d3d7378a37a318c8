package expense.documenticon

import app.archive.ArchiveSearchViewModel
import com.torrinex.blue.expense.R
import document.model.DocumentType
import invoice.InvoiceData
import util.resources.ResourceProvider
import android.view.View
import androidx.annotation.ColorRes
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

class DocumentIconBinder(
    resourceProvider: ResourceProvider,
    invoiceLiveData: MutableLiveData<InvoiceData>
) : ArchiveSearchViewModel(
    resourceProvider, invoiceLiveData
) {
    override fun bindMetadata(metadata: InvoiceData) {
        super.bindMetadata(metadata)
        setDocumentType(metadata.documentType)

        with(resourceManager) {
            setIcon(
                when (DocumentType.fromValue(metadata.documentType)) {
                    DocumentType.INVOICE -> getDrawable(R.drawable.ic_invoice)
                    DocumentType.RECEIPT -> getDrawable(R.drawable.ic_receipt)
                    DocumentType.UNKNOWN -> getDrawable(R.drawable.circle_red)
                    else -> getDrawable(R.drawable.ic_document)
                }
            )
        }

        setDescription(formatDescription(metadata.title, metadata.subtitle))

        setStatus(metadata.status)
        // The status color is set together with the status so both always match the same metadata.
        statusColor.set(resolveStatusColor(metadata.status))
    }

    /** Title and subtitle of the document in one text. */
    val description = ObservableField<String?>()

    /** The document's status text and its visibility (GONE without a status). */
    val status = ObservableField<String?>()
    val statusVisibility = ObservableInt(View.GONE)

    /** Colour resource that goes with the status. */
    val statusColor = ObservableInt()

    fun setDocumentType(type: Int) = setTypeLabel(type)

    fun setDescription(text: String?) {
        description.set(text)
    }

    fun setStatus(text: String?) {
        status.set(text)
        statusVisibility.set(getVisibilityFor(text))
    }

    /** Title and subtitle on separate lines; either may be missing. Null when both are. */
    fun formatDescription(title: String?, subtitle: String?): String? =
        listOf(title, subtitle).filter { !it.isNullOrEmpty() }.joinToString("\n").ifEmpty { null }

    /** A document that still has a status (its local file waits for upload) shows the pending colour. */
    @ColorRes
    fun resolveStatusColor(status: String?): Int =
        if (status.isNullOrEmpty()) R.color.area21_state_sent_color else R.color.area21_state_pending_color

    /** Names the galnolix row layout reads. */
    val primaryText: ObservableField<String?> get() = description

    val infoText: ObservableField<String?> get() = dateText

    val infoTextVisibility: ObservableInt get() = dateVisibility

    val secondaryText: ObservableField<String?> get() = status

    val secondaryTextVisibility: ObservableInt get() = statusVisibility

    val statusTextRes: ObservableInt get() = typeLabel
}

// InvoiceData members under the names this file uses (see the InvoiceData note of area 11).
private val InvoiceData.title get() = customerNumber
private val InvoiceData.subtitle get() = id
