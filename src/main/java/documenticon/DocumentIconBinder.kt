/*
 * Fills an archive-search row's observable fields from one invoice's metadata and re-exposes them
 * under row-layout names. bindMetadata runs the base binding first. It then sets the type label,
 * an icon chosen by document type, a subtitle from the formatted currency and amount, the title
 * and the title visibility. File-private extensions map the names it reads onto other InvoiceData
 * fields.
 */
package documenticon

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import app.archive.ArchiveSearchViewModel
import com.torrinex.blue.expense.R
import document.model.DocumentType
import invoice.InvoiceData
import util.resources.ResourceProvider
import androidx.lifecycle.MutableLiveData

class DocumentIconBinder(
    resourceProvider: ResourceProvider,
    metadataLiveData: MutableLiveData<InvoiceData>
) : ArchiveSearchViewModel(resourceProvider, metadataLiveData) {

    override fun bindMetadata(metadata: InvoiceData) {
        super.bindMetadata(metadata)
        setTypeLabel(metadata.documentType)
        // Invoices and receipts get their own icons, UNKNOWN gets a red circle, and any other type
        // gets the generic document icon.
        val icon: Drawable = when (DocumentType.fromValue(metadata.documentType)) {
            DocumentType.INVOICE -> resourceManager.getDrawable(R.drawable.ic_invoice)
            DocumentType.RECEIPT -> resourceManager.getDrawable(R.drawable.ic_receipt)
            DocumentType.UNKNOWN -> resourceManager.getDrawable(R.drawable.circle_red)
            else -> resourceManager.getDrawable(R.drawable.ic_document)
        }
        setIcon(icon)
        // Through the extensions below, this formats paymentTerms with totalWithoutVat, and the
        // title comes from customerNumber.
        setSearchQuery(formatAmountWithLabel(metadata.currency, metadata.amount))
        setTitle(metadata.title)
        val isTitleVisible = getVisibilityFor(metadata.title)
        this.visibility.set(isTitleVisible)
    }

    /** Names the zennera row layout reads. */
    val titleLabel: ObservableField<String?> get() = title

    val subtitleLabel: ObservableField<String?> get() = searchQuery

    val subtitleVisibility: ObservableInt get() = emptyVisibility

    val subtitleExtraLabel: ObservableInt get() = typeLabel

    val detailLabel: ObservableField<String?> get() = dateText

    val iconDrawable: ObservableField<Drawable?> get() = icon
}

// InvoiceData members under the names this file uses (see the InvoiceData note of area 11).
private val InvoiceData.currency get() = paymentTerms
private val InvoiceData.amount get() = totalWithoutVat
private val InvoiceData.title get() = customerNumber
